/*
 * Runs the forum as a user would, through AppDriver: logging in as the learner or the trainer,
 * opening the side menu, and tapping views found by their text or id name. generalForum is the
 * shared path to the general forum's thread list, and shows, together with the bounded settle
 * loops, waits for lists that reload when the backend answers. Toasts are read from ShadowToast,
 * and the accept and certify marks are checked through the drawable resource their ImageView was
 * created from. The tests write to the same backend, so most checks test containment rather than
 * whole lists.
 */
package com.draledex.lib.ui.messaging;

import static com.draledex.lib.ui.MiscScreens.drawer;
import static com.draledex.lib.ui.MiscScreens.logIn;
import static com.draledex.lib.ui.messaging.MessagingScreens.LEARNER;
import static com.draledex.lib.ui.messaging.MessagingScreens.LEARNER_PASSWORD;
import static com.draledex.lib.ui.messaging.MessagingScreens.TRAINER;
import static com.draledex.lib.ui.messaging.MessagingScreens.TRAINER_PASSWORD;
import static com.draledex.lib.ui.messaging.MessagingScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.ui.forum.presentation.ForumPostDetailActivity;
import com.draledex.lib.ui.mainActivity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The forum jobs from the login page, through the side menu's "Forum" and "Forum formateur". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w411dp-h891dp")
public class ForumJobsTest {

    /**
     * The learner's path to the general forum; tests that start from the thread list use it
     * instead of repeating both steps.
     */
    private static AppDriver generalForum() {
        AppDriver app = drawer(logIn(LEARNER, LEARNER_PASSWORD), "Forum");
        app.click("general_forum_clickable_view");
        return app;
    }

    /** Whether the list shows the one thread and not the other. */
    private static boolean shows(AppDriver app, String kept, String left) {
        // True only when kept is among the shown texts and left is not, which is the state both
        // filter loops wait for.
        List<String> texts = app.texts();
        return texts.contains(kept) && !texts.contains(left);
    }

    @Test
    public void browseAndFilterTheThreads() {
        // The forum home first lists the general forum and the per-subject sections, before the
        // general forum is opened.
        AppDriver app = drawer(logIn(LEARNER, LEARNER_PASSWORD), "Forum");
        assertTrue(app.texts().containsAll(List.of("Forum général", "Par matière", "BTS Comptabilité et Gestion")));
        app.click("general_forum_clickable_view");
        assertTrue(app.texts().containsAll(List.of("Calculatrice autorisée à l'examen ?", "Amortissement dégressif", "Examens", "Questions de cours")));

        app.click("Favoris");
        // The list reloads when the answer comes (under load, after a quiet while).
        for (int i = 0; i < 10 && !shows(app, "Amortissement dégressif", "Calculatrice autorisée à l'examen ?"); i++) app.settle();
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Amortissement dégressif"));
        assertFalse(texts.toString(), texts.contains("Calculatrice autorisée à l'examen ?"));

        // A search term, among all the recent threads.
        app.click("Récents");
        // The filter panel opens from bt_filter, takes the term in forum_search_item and is
        // applied with filter_now.
        app.click("bt_filter");
        app.type("forum_search_item", "calculatrice");
        app.click("filter_now");
        // The same bounded wait, with the kept and left threads swapped.
        for (int i = 0; i < 10 && !shows(app, "Calculatrice autorisée à l'examen ?", "Amortissement dégressif"); i++) app.settle();
        texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Calculatrice autorisée à l'examen ?"));
        assertFalse(texts.toString(), texts.contains("Amortissement dégressif"));
    }

    @Test
    public void readAThreadAcceptAndFavourite() {
        AppDriver app = generalForum();
        // Opening a thread shows its answer count, the question and its answers in one list.
        app.click("Amortissement dégressif");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("1 réponse", "Comment calcule-t-on le coefficient de l'amortissement dégressif ?",
                "Le coefficient dépend de la durée : 1,25 jusqu'à 4 ans, 1,75 pour 5 ou 6 ans, 2,25 au-delà.")));
        // Her own question: no vote.
        app.click("iv_cell_adapter_question_answer_upvote");
        // The refusal shows up only as a toast; no text on the screen changes.
        assertEquals("Vous ne pouvez pas voter pour votre propre participation.", ShadowToast.getTextOfLatestToast());
        // The asker accepts the trainer's answer.
        View answer = row(app.activity().findViewById(R.id.recycler_view_activity_forum_detail_comments_and_answer),
                "Le coefficient dépend de la durée : 1,25 jusqu'à 4 ans, 1,75 pour 5 ou 6 ans, 2,25 au-delà.");
        // The validated mark is tapped on the answer's own row, found by its text, not on the
        // first row.
        answer.findViewById(R.id.iv_cell_adapter_question_answer_validated).performClick();
        app.settle();
        // The row is looked up again after settle, since the RecyclerView may rebind or replace
        // its row views once the update comes back.
        answer = row(app.activity().findViewById(R.id.recycler_view_activity_forum_detail_comments_and_answer),
                "Le coefficient dépend de la durée : 1,25 jusqu'à 4 ans, 1,75 pour 5 ou 6 ans, 2,25 au-delà.");
        ImageView validated = answer.findViewById(R.id.iv_cell_adapter_question_answer_validated);
        // getCreatedFromResId gives the resource the drawable was made from, so the mark's on
        // state is checked without comparing images.
        assertEquals(R.drawable.btn_forum_validated_on, shadowOf(validated.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aForumPushOpensTheThread() {
        AppDriver app = logIn(LEARNER, LEARNER_PASSWORD);
        // These extras stand for a notification tap: type FORUM_REPLY with targetId 1001 takes
        // MainActivity straight on to that thread's detail activity.
        app.start(new Intent(app.activity(), MainActivity.class).putExtra("type", "FORUM_REPLY")
                .putExtra("targetId", "1001").putExtra("notificationId", "push-2"));
        assertTrue(app.activity() instanceof ForumPostDetailActivity);
        assertTrue(app.texts().contains("Comment calcule-t-on le coefficient de l'amortissement dégressif ?"));
    }

    @Test
    public void askAQuestion() {
        AppDriver app = generalForum();
        app.click("bt_new_post");
        // The exact screen texts in order; the check fails if any view is added to the form or
        // moved.
        assertEquals(List.of("Forum", "Retour", "Questions de cours", "[Saisir un titre]", "[Posez votre question]"), app.texts());
        // Nothing written: the form says what is missing.
        app.click("buttonsend");
        // The content is checked before the title: with both fields empty, the toast asks for the
        // question.
        assertEquals("Saisissez votre question.", ShadowToast.getTextOfLatestToast());
        app.type("et_activity_forum_new_question_content", "Faut-il lettrer les comptes fournisseurs chaque mois ?");
        app.click("buttonsend");
        assertEquals("Saisissez un titre.", ShadowToast.getTextOfLatestToast());
        // A question is tied to a course resource (asked from a reader's forum panel, ReaderForumTest):
        // from the forum menu, with none, the form refuses to send it.
        app.type("et_forum_new_question_title", "Lettrage des fournisseurs");
        // Even with both fields filled, sending fails from here and shows the failure toast.
        app.click("buttonsend");
        assertEquals("L'envoi de votre question a échoué.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerAThread() {
        AppDriver app = generalForum();
        app.click("Calculatrice autorisée à l'examen ?");
        // Répondre opens the reply screen; its send action is a menu item, so it is clicked
        // through the activity's shadow rather than found by text.
        app.click("Répondre");
        assertEquals(List.of("Répondre", "Écrire un message", "[Votre commentaire]"), app.texts());
        app.type("et_reply_comment_content", "Non, seule la calculatrice collège est autorisée.");
        shadowOf(app.activity()).clickMenuItem(R.id.action_send);
        // settle lets the post complete and the thread screen come back before its texts are read.
        app.settle();
        // Back on the thread, with the answer.
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Calculatrice autorisée à l'examen ?", "Non, seule la calculatrice collège est autorisée.")));
    }

    /** A comment holding quotes reaches the thread. */
    @Test
    public void commentWithQuotesIsSent() {
        AppDriver app = generalForum();
        app.click("Calculatrice autorisée à l'examen ?");
        // The comment action on the thread opens the same reply screen as Répondre.
        app.click("tv_cell_adapter_question_answer_add_comment_action");
        // The escaped quotes in the Java literal are plain double quotes, both in the typed text
        // and in the expected text.
        app.type("et_reply_comment_content", "Voir la note \"Examens 2024\" du règlement.");
        shadowOf(app.activity()).clickMenuItem(R.id.action_send);
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains("Voir la note \"Examens 2024\" du règlement."));
    }

    /** A trainer's answer that he certifies is shown certified. */
    @Test
    public void certifiedAnswerIsSentCertified() {
        // The trainer's side menu has its own forum entry; Tout shows every question, including
        // ones already handled.
        AppDriver app = drawer(logIn(TRAINER, TRAINER_PASSWORD), "Forum formateur");
        app.click("Tout");
        app.click("Calculatrice autorisée à l'examen ?");
        app.click("Répondre");
        app.type("et_reply_comment_content", "Seule la calculatrice en mode examen est admise.");
        shadowOf(app.activity()).clickMenuItem(R.id.action_send);
        // For a trainer a prompt follows the send, and Oui chooses to certify the answer.
        app.click("Oui");
        // The certified mark is read on the new answer's row, found by its text.
        ImageView certified = row(app.activity().findViewById(R.id.recycler_view_activity_forum_detail_comments_and_answer),
                "Seule la calculatrice en mode examen est admise.").findViewById(R.id.iv_cell_adapter_question_answer_certified);
        assertEquals(R.drawable.btn_forum_certified_on, shadowOf(certified.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void trainerMarksQuestionsHandled() {
        AppDriver app = drawer(logIn(TRAINER, TRAINER_PASSWORD), "Forum formateur");
        // The questions still to handle come first.
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Calculatrice autorisée à l'examen ?"));
        // The thread already answered is not among the questions still to handle at first.
        assertFalse(texts.contains("Amortissement dégressif"));
        app.click("Tout");
        assertTrue(app.texts().containsAll(List.of("Calculatrice autorisée à l'examen ?", "Amortissement dégressif")));
        // Marked handled, it leaves the questions to handle.
        row(app.activity().findViewById(R.id.recycler_view_forum_global), "Calculatrice autorisée à l'examen ?")
                .findViewById(R.id.toggle_handled).performClick();
        app.settle();
        // btn_filter_not_handled goes back to the questions to handle, which no longer include the
        // one just marked.
        app.click("btn_filter_not_handled");
        texts = app.texts();
        assertFalse(texts.toString(), texts.contains("Calculatrice autorisée à l'examen ?"));
    }
}
