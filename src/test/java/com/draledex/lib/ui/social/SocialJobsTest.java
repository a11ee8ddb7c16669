/*
 * Robolectric tests of the home's social jobs after login: posting and deleting on the wall,
 * commenting and liking, reporting a comment, opening profiles, changing the avatar, choosing the
 * dashboard period, the day chart, writing to a class member and opening the blog. Rows of the
 * wall and of the comments are found by their text through SocialScreens, then a view id inside
 * the row is clicked. pickDate drives the DatePickerDialog directly and pickAvatar writes the file
 * the picker returns.
 */
package com.draledex.lib.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;
import com.draledex.lib.ui.profile.OldProfileActivity;
import com.draledex.lib.ui.wall.CommentsActivity;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home's jobs as Léa does them after logging in: her wall, a post's comments, profiles, her dashboard, the members, the blog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")
public class SocialJobsTest {

    private static final String POST = "Quelqu'un a une méthode pour retenir l'ordre des postes du bilan ?";

    /** An empty post is refused; a written one is published on top of the wall, and its author deletes it. */
    @Test
    public void publishesAndDeletesAPostOnTheWall() {
        AppDriver app = MiscScreens.logIn();
        app.click("Mon fil");
        app.click("bt_new_post");
        app.click("action_send");
        // Sending with no text shows the empty-post toast and publishes nothing.
        assertEquals("Votre publication est vide.", ShadowToast.getTextOfLatestToast());

        app.type("et_activity_new_post_wall_content", "Qui révise le bilan samedi ?");
        app.click("action_send");
        assertTrue(app.texts().contains("Qui révise le bilan samedi ?"));

        // delete_post opens the post's menu; "Supprimer" and then "Oui" confirm the deletion.
        SocialScreens.clickInRow(app, "Qui révise le bilan samedi ?", "delete_post");
        app.click("Supprimer");
        app.click("Oui");
        assertTrue(!app.texts().contains("Qui révise le bilan samedi ?"));
    }

    /** An empty comment gets the app's warning; a written one is added under the post, and the post is liked. */
    @Test
    public void commentsAndLikesAPost() {
        AppDriver app = MiscScreens.logIn();
        app.click("Mon fil");
        SocialScreens.clickInRow(app, POST, "buttonCommentSmall");
        assertTrue(app.activity() instanceof CommentsActivity);

        // An empty comment opens the warning, which back closes before the real comment is typed.
        app.click("sendMyCom");
        // The expected text is read from resources, so the check follows the string resource.
        assertTrue(app.texts().toString(), app.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.dialog_message_comments_error_no_message_body)));
        app.back();

        app.type("myCom", "Avec un moyen mnémotechnique !");
        app.click("sendMyCom");
        // Likes the post shown above the comments in CommentsActivity.
        SocialScreens.clickInRow(app, POST, "buttonLikeComment_post");
        assertTrue(app.texts().contains("Avec un moyen mnémotechnique !"));
        // Both the screen and the post's own row must hold the unlike label, so the like is on
        // this post.
        assertTrue(SocialScreens.rowTexts(app, POST).toString(), MiscScreens.containing(
                app.activity().getWindow().getDecorView(), "Je n'aime plus") != null
                && SocialScreens.rowTexts(app, POST).stream().anyMatch(t -> t.endsWith("Je n'aime plus")));
    }

    /** Where reporting is on, a comment is reported: the school receives which, and the app says the report was sent. */
    @Test
    public void reportsAComment() {
        // Set before login with commit, which writes synchronously, so reporting is on when the
        // comment screens are built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("report_pref", true).commit();
        AppDriver app = MiscScreens.logIn();
        app.click("Mon fil");
        SocialScreens.clickInRow(app, POST, "buttonCommentSmall");
        SocialScreens.clickInRow(app, "Pensez liquidité croissante", "report_layout");
        assertTrue(app.texts().contains("Voulez-vous signaler ce contenu ?"));
        app.click("Oui");
        assertTrue(app.texts().contains("Votre signalement a bien été transmis et sera traité dans les plus brefs délais"));
        // The backend records what it received under "reportedContents"; the reported comment's id
        // must be in it.
        String reported = AppDriver.backend().received("reportedContents");
        assertTrue(reported, reported.contains("\"contentId\":\"3001\""));
    }

    /** A tap on a comment's author shows his card, whose button opens his profile. */
    @Test
    public void opensAnAuthorsProfile() {
        AppDriver app = MiscScreens.logIn();
        app.click("Mon fil");
        SocialScreens.clickInRow(app, POST, "buttonCommentSmall");
        // The author label joins the name, a FontAwesome star glyph and the role, with two spaces
        // on each side of the star; the click text must match it exactly.
        app.click("Paul Durand  " + FontAwesomeIcons.fa_star.character() + "  Officiel");
        app.click("button_popup_profile_see_details");
        assertTrue(app.activity() instanceof OldProfileActivity);
        // The second text of the profile screen starts with the author's name.
        assertTrue(app.texts().toString(), app.texts().get(1).startsWith("Paul Durand"));
    }

    /** From her own card, Léa opens her profile and changes her avatar; a file too small is refused. */
    @Test
    public void changesHerOwnAvatar() throws Exception {
        AppDriver app = MiscScreens.logIn();
        app.click("Mon fil");
        SocialScreens.clickInRow(app, POST, "author");
        app.click("button_popup_profile_see_details");
        OldProfileActivity profile = (OldProfileActivity) app.activity();
        // The list covers both the newer media permissions and the older storage ones, so the
        // picker is reached whichever the app asks for.
        app.settings(true, "READ_MEDIA_IMAGES", "READ_MEDIA_VIDEO", "READ_MEDIA_AUDIO", "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE");

        // Size 0 writes a two-byte file, which the app refuses as too small.
        pickAvatar(app, profile, "vide.jpg", 0);
        assertTrue(app.texts().contains("Ce fichier est trop petit."));
        app.click("OK");

        pickAvatar(app, profile, "vacances.jpg", 300);
        // Up to ten settles, stopping as soon as a result intent is set, since handling the photo
        // may take several turns.
        for (int i = 0; i < 10 && shadowOf(profile).getResultIntent() == null; i++) app.settle();
        // The result carries the profile picture type and the picked file's URI.
        assertEquals(OldProfileActivity.PROFILE_PICTURE_RESULT_TYPE, shadowOf(profile).getResultIntent().getType());
        assertTrue(shadowOf(profile).getResultIntent().getData().toString().endsWith("vacances.jpg"));
    }

    /** Taps her avatar, chooses a photo, and the device's picker gives back a square JPEG of that side (0: a 2-byte file). */
    private static void pickAvatar(AppDriver app, OldProfileActivity profile, String name, int size) throws Exception {
        app.click("iv_profile_info_photo");
        app.click("Choisir une photo");
        java.io.File photo = new java.io.File(profile.getCacheDir(), name);
        if (size > 0) {
            // ImageIO writes a real JPEG of size by size pixels; the test runs on the desktop JVM,
            // where javax.imageio is available.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        } else {
            java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8});
        }
        app.pick(photo);
    }

    /** The dashboard shows the total time online (Léa's 21,000 s as 5 h 50), the blog's latest post and the coming lives; the chart's period starts on the day picked; a start after the end is refused. */
    @Test
    public void choosesTheDashboardPeriod() {
        AppDriver app = MiscScreens.logIn();
        // 21,000 s is 5 h (18,000 s) plus 3,000 s, that is 50 min, shown as "05:50".
        assertEquals("05:50", ((android.widget.TextView) app.activity().findViewById(R.id.titleTotalConnexion)).getText().toString());
        assertTrue(app.texts().toString(), app.texts().contains("Réussir son BTS CG : nos conseils de révision"));
        assertTrue(app.texts().toString(), app.texts().contains("Comptabilité générale > Le bilan pas à pas"));
        String end = ((android.widget.TextView) app.activity().findViewById(R.id.DateFin)).getText().toString();
        // The end text ends with a day/month/year date: the last four characters are the year, and
        // for a text ending "07/yyyy" the two characters before the final slash give 07.
        int year = Integer.parseInt(end.substring(end.length() - 4));
        int month = Integer.parseInt(end.substring(end.length() - 7, end.length() - 5));

        // DatePickerDialog months count from 0, so month - 1 picks the end's own month; the
        // expected text adds it back as month.
        pickDate(app, "DateDebut", year, month - 1, 15);
        assertEquals(String.format("Du %s", String.format("15/%02d/%d", month, year)),
                ((android.widget.TextView) app.activity().findViewById(R.id.DateDebut)).getText().toString());

        // The first day of the following year lies after any end in this year, so the start is
        // refused with a toast.
        pickDate(app, "DateDebut", year + 1, 0, 1);
        assertEquals("La date de début ne peut pas être supérieur à celle de fin.", ShadowToast.getTextOfLatestToast());
    }

    /** In day mode the chart has a bar for each day of the period, the day the clocks go forward included. */
    @Test
    public void dayChartHasABarPerDay() {
        AppDriver app = MiscScreens.logIn();
        app.click("sg_day");
        String end = ((android.widget.TextView) app.activity().findViewById(R.id.DateFin)).getText().toString();
        // The year before the end's year; months 2 and 3 from 0 are March and April, so the period
        // is 31 + 30 = 61 days.
        int year = Integer.parseInt(end.substring(end.length() - 4)) - 1;
        pickDate(app, "DateDebut", year, 2, 1);
        pickDate(app, "DateFin", year, 3, 30);
        com.github.mikephil.charting.charts.BarChart chart = app.activity().findViewById(R.id.bc_barChart);
        // The first data set has one entry per day of the period.
        assertEquals(61, chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    private static void pickDate(AppDriver app, String field, int year, int month, int day) {
        app.click(field);
        // The click opens a DatePickerDialog, the latest dialog; updateDate sets it and the
        // positive button applies it as a user's OK would.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    /** From the members tab, the trainer writes to a learner of the class. */
    @Test
    public void writesToAClassMember() {
        // Logs in as the trainer instead of the default learner, since the members tab is used
        // from a trainer's account here.
        AppDriver app = MiscScreens.logIn("paul.durand@ecole.example", "Formateur-2024");
        app.click("Membres");
        SocialScreens.clickInRow(app, "Léa M.", "button_popup_profile_contact");
        // The contact action leads to a screen that shows the member's short name.
        assertTrue(app.texts().toString(), app.texts().contains("Léa M."));
    }

    /** The side menu's news entry opens the school's blog. */
    @Test
    public void readsTheBlog() {
        AppDriver app = MiscScreens.logIn();
        MiscScreens.drawer(app, "Actualités");
        WebView web = app.activity().findViewById(R.id.webViewSection);
        // The WebView's last loaded URL must equal the blog URL from resources.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.full_url_blog_comnicia), shadowOf(web).getLastLoadedUrl());
    }
}
