/*
 * Every test reaches the team's wall through openTeam, which logs in, opens the side menu and taps
 * the team. From there the tests drive posts, comments, members and the visio with AppDriver and
 * SocialScreens. Results are read from the screen's texts, the current activity, the list of
 * fragment class names, or the address the visio WebView was last told to load, as Robolectric's
 * shadow records it. Several assertions pass the screen's or the row's texts as their message, so
 * a failure prints what was actually shown.
 */
package com.draledex.lib.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;
import com.draledex.lib.ui.myteams.BbCollabActivity;
import com.draledex.lib.ui.myteams.presentation.CommentsTeamsActivity;
import com.draledex.lib.ui.myteams.presentation.teamselect.TeamSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The team jobs as Léa does them: side menu "Mes équipes", her team's wall, its comments, its members and visio. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")
public class TeamJobsTest {

    /**
     * A post already on the team's wall, used to find its row.
     */
    private static final String TEAM_POST = "Équipe Bilan : la fiche de révision est en pièce jointe.";

    /**
     * Each test calls this, so every test starts from a fresh login on the team's wall.
     */
    private static AppDriver openTeam() {
        AppDriver app = MiscScreens.logIn();
        MiscScreens.drawer(app, "Mes équipes");
        app.click("Équipe Bilan");
        return app;
    }

    /** The team's wall shows its posts; Léa likes one. */
    @Test
    public void likesAPostOfTheTeamWall() {
        AppDriver app = openTeam();
        assertTrue(app.texts().contains(TEAM_POST));
        SocialScreens.clickInRow(app, TEAM_POST, "buttonLikesmall");
        // After a like, the button's label becomes "Je n'aime plus". Other characters may come
        // before it in the same text, hence endsWith rather than equality.
        assertTrue(SocialScreens.rowTexts(app, TEAM_POST).toString(),
                SocialScreens.rowTexts(app, TEAM_POST).stream().anyMatch(t -> t.endsWith("Je n'aime plus")));
    }

    /** A post written for the team shows on its wall; its author deletes it. */
    @Test
    public void postsOnTheTeamWallAndDeletesThePost() {
        AppDriver app = openTeam();
        app.click("bt_new_post");
        // The composer names the team it posts to, which shows the post will go to the team and
        // not to the main wall.
        assertTrue(app.texts().contains("Publier dans : Équipe Bilan"));
        app.type("et_activity_new_post_wall_content", "On se retrouve en visio jeudi ?");
        // action_send publishes the post, and the wall must then list the new text.
        app.click("action_send");
        assertTrue(app.texts().contains("On se retrouve en visio jeudi ?"));

        SocialScreens.clickInRow(app, "On se retrouve en visio jeudi ?", "delete_post");
        // Supprimer in the post's menu, then Oui in the confirmation. After that the text must be
        // gone from the screen.
        app.click("Supprimer");
        app.click("Oui");
        assertTrue(!app.texts().contains("On se retrouve en visio jeudi ?"));
    }

    /** A team post's comments take Léa's comment. */
    @Test
    public void commentsATeamPost() {
        AppDriver app = openTeam();
        SocialScreens.clickInRow(app, TEAM_POST, "buttonCommentSmall");
        // A team post's comments open in their own CommentsTeamsActivity.
        assertTrue(app.activity() instanceof CommentsTeamsActivity);
        app.type("myCom", "Merci, je la relis ce soir.");
        app.click("sendMyCom");
        assertTrue(app.texts().toString(), app.texts().contains("Merci, je la relis ce soir."));
    }

    /** Back from a post's comments, the back key still leads from the team's wall to the team selection. */
    @Test
    public void backFromTheCommentsThenToTheTeams() {
        AppDriver app = openTeam();
        SocialScreens.clickInRow(app, TEAM_POST, "buttonCommentSmall");
        // The first back leaves the comments for the team's wall, and the second leaves the wall.
        app.back();
        app.back();
        // fragments gives fully qualified class names, so the check uses getName and not the
        // simple name.
        assertTrue(app.fragments().toString(), app.fragments().contains(TeamSelectFragment.class.getName()));
    }

    /** The team's members; the visio opens the team's room, a member's button a message to him. */
    @Test
    public void joinsTheVisioAndWritesToAMember() {
        AppDriver app = openTeam();
        // Both the member count and the member's name must appear, each as a whole text.
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("2 membres", "Paul Durand")));
        app.click("Rejoindre la visio");
        assertTrue(app.activity() instanceof BbCollabActivity);
        WebView web = app.activity().findViewById(R.id.webView);
        // Robolectric's shadow records the last address passed to loadUrl, so the room's address
        // can be checked without a page being shown.
        assertEquals("https://bbb-1.learning.example/rooms/equipe-bilan", shadowOf(web).getLastLoadedUrl());
        // Returns to the team screen so that the member row can be used.
        app.back();

        SocialScreens.clickInRow(app, "Paul Durand", "message_button");
        // The message form shows the member's name, which is the sign that it opened for that
        // member.
        assertTrue(app.texts().toString(), app.texts().contains("Paul Durand"));
    }

    /** A rotation while writing to a member keeps the message form. */
    @Test
    public void theMessageToAMemberOutlivesARotation() {
        AppDriver app = openTeam();
        SocialScreens.clickInRow(app, "Paul Durand", "message_button");
        // recreate destroys and rebuilds the activity as a configuration change does. settle then
        // lets the rebuilt screen restore its state before the check.
        app.activity().recreate();
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains("Paul Durand"));
    }
}
