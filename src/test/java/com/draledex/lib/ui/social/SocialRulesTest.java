/*
 * Drives the whole app under Robolectric through AppDriver, tapping and typing as a user would,
 * then asserts on the screen's texts, the current activity and single views. Each test logs in
 * afresh with MiscScreens.logIn and opens the wall through "Mon fil". It then uses SocialScreens
 * to reach the list row that holds a known post. The pin state is read from the thumb-tack glyph
 * in that row's texts. The other tests check which activity opens, that a blocked account's post
 * is gone, and how many attachments a sent comment shows.
 */
package com.draledex.lib.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;
import com.draledex.lib.ui.fullscreenViewer.ViewPagerActivity;
import com.draledex.lib.ui.profile.OldProfileActivity;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the wall jobs rest on: who may pin, what blocking a user does, where a post's photo opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")
public class SocialRulesTest {

    /**
     * A learner's post on the wall. SocialScreens looks for its row by this exact text first, so
     * it has to match what the row shows, character for character.
     */
    private static final String POST = "Quelqu'un a une méthode pour retenir l'ordre des postes du bilan ?";
    /**
     * The official account's post. The block test expects it to disappear, and the photo test
     * opens its attached photo.
     */
    private static final String WELCOME = "Bienvenue sur le fil de la promotion ! Les examens blancs auront lieu dans trois semaines.";

    /** The school's staff pins a learner's post and unpins it; the post's menu offers them no delete. */
    @Test
    public void staffPinsAndUnpinsAPost() {
        AppDriver app = MiscScreens.logIn("paul.durand@ecole.example", "Formateur-2024");
        app.click("Mon fil");
        // The row's delete_post view opens the post's menu. For the staff account, that menu must
        // offer Épingler but no Supprimer.
        SocialScreens.clickInRow(app, POST, "delete_post");
        assertFalse(app.texts().contains("Supprimer"));
        app.click("Épingler");
        // The pin shows as the thumb-tack glyph inside one of the row's texts. Each text is
        // therefore searched for that character rather than compared whole.
        assertTrue(SocialScreens.rowTexts(app, POST).stream().anyMatch(t -> t.indexOf(FontAwesomeIcons.fa_thumb_tack.character()) >= 0));

        // The reopened menu now offers Désépingler. After it, the glyph must be gone from every
        // text of the row.
        SocialScreens.clickInRow(app, POST, "delete_post");
        app.click("Désépingler");
        assertFalse(SocialScreens.rowTexts(app, POST).stream().anyMatch(t -> t.indexOf(FontAwesomeIcons.fa_thumb_tack.character()) >= 0));
    }

    /** A user blocked from his profile has his posts left out of the wall. */
    @Test
    public void blockedUsersPostsLeaveTheWall() {
        // This is set before logIn starts the app, and with commit, which writes at once, so the
        // value is already stored when the app first reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("report_pref", true).commit();
        AppDriver app = MiscScreens.logIn();
        app.click("Mon fil");
        // This is checked first, so that the final assertFalse shows the block removed the post,
        // not that the post was never there.
        assertTrue(app.texts().contains(WELCOME));
        // The author label is given whole, with the star glyph and the double spaces, exactly as
        // the row shows it.
        app.click("Service pédagogie  " + FontAwesomeIcons.fa_star.character() + "  Officiel");
        app.click("button_popup_profile_see_details");
        assertTrue(app.activity() instanceof OldProfileActivity);
        app.click("block_layout");
        // Confirms the block in the question that tapping block_layout raises.
        app.click("Oui");
        // Goes back from the profile to the wall, which is then checked again.
        app.back();
        assertFalse(app.texts().contains(WELCOME));
    }

    /** A tap on a post's photo opens it full screen. */
    @Test
    public void aPostsPhotoOpensFullScreen() {
        AppDriver app = MiscScreens.logIn();
        app.click("Mon fil");
        View row = SocialScreens.row(app, WELCOME);
        // The welcome post's attachments sit in the row's recycler_attached_documents_post_top
        // group, and its first child is the photo.
        ViewGroup photos = row.findViewById(R.id.recycler_attached_documents_post_top);
        photos.getChildAt(0).findViewById(R.id.attached_document_icon).performClick();
        // performClick returns before the viewer starts, so settle lets that work run before the
        // activity is checked.
        app.settle();
        assertTrue(app.activity() instanceof ViewPagerActivity);
        // The viewer's pager must hold exactly one page for this post.
        assertEquals(1, ((ViewPager) app.activity().findViewById(R.id.pager)).getAdapter().getCount());
    }

    /** A comment carries one picked photo; a second attachment is refused. */
    @Test
    public void aCommentCarriesOnePhoto() throws Exception {
        AppDriver app = MiscScreens.logIn();
        app.click("Mon fil");
        SocialScreens.clickInRow(app, POST, "buttonCommentSmall");
        // These permissions are granted up front in the settings, so that the attachment button
        // can open the file picker that pick answers next.
        app.settings(true, "READ_MEDIA_IMAGES", "READ_MEDIA_VIDEO", "READ_MEDIA_AUDIO", "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE");
        app.click("addAttachedDocument");
        // Writes a real 300 by 200 JPEG into the activity's cache directory, so the picked file
        // exists and decodes as an image. It is all black, because a new BufferedImage starts
        // zeroed.
        java.io.File photo = new java.io.File(app.activity().getCacheDir(), "schema-bilan.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        app.pick(photo);

        // With one photo already attached, a second tap must be refused with a toast. Its text is
        // the string message_attachment_several_files_not_allowed from the features base module.
        app.click("addAttachedDocument");
        assertEquals(RuntimeEnvironment.getApplication().getString(com.draledex.module_features_base.R.string.message_attachment_several_files_not_allowed),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // myCom is the comment field, and sendMyCom is its send button.
        app.type("myCom", "Voici mon schéma du bilan.");
        app.click("sendMyCom");
        ViewGroup photos = SocialScreens.row(app, "Voici mon schéma du bilan.").findViewById(R.id.recycler_attached_documents_comment_post_top);
        // The sent comment's row must show its attachment group, holding one child for the one
        // photo.
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertEquals(1, photos.getChildCount());
    }
}
