package com.draledex.lib.ui.messaging;

import static com.draledex.lib.ui.MiscScreens.drawer;
import static com.draledex.lib.ui.MiscScreens.logIn;
import static com.draledex.lib.ui.messaging.MessagingScreens.LEARNER;
import static com.draledex.lib.ui.messaging.MessagingScreens.LEARNER_PASSWORD;
import static com.draledex.lib.ui.MiscScreens.all;
import static com.draledex.lib.ui.messaging.MessagingScreens.firstEditText;
import static com.draledex.lib.ui.MiscScreens.withText;
import static com.draledex.lib.ui.messaging.MessagingScreens.row;
import static com.draledex.lib.ui.messaging.MessagingScreens.screen;
import static com.draledex.lib.ui.messaging.MessagingScreens.typeIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.components.fields.STContactSelectField;
import com.draledex.lib.ui.mainActivity.MainActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The messaging jobs (J38-J41) from the login page, through the side menu's "Messagerie". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w411dp-h891dp")
public class MessagingJobsTest {

    private static AppDriver inbox() {
        return drawer(logIn(LEARNER, LEARNER_PASSWORD), "Messagerie");
    }

    /**
     * Taps the avatar of the inbox row of that subject (which selects it), then the manage bar's button;
     * returns the texts shown at that tap (its toast stays 2 s, which the server's answer may outlast).
     */
    private static List<String> selectAndAct(AppDriver app, String subject, int button) {
        row(app.activity().findViewById(R.id.container_conversation_list), subject).findViewById(R.id.clickable_view).performClick();
        app.settle();
        ((ViewGroup) app.activity().findViewById(R.id.manage_button_layout)).getChildAt(button).performClick();
        List<String> shown = app.texts();
        app.settle();
        return shown;
    }

    @Test
    public void inboxArchiveAndBack() {
        AppDriver app = inbox();
        assertTrue(app.texts().containsAll(List.of("Mes échanges", "Entre apprenants", "Tous", "Archivés", "Devoir 2", "Accès à la plateforme")));

        List<String> shown = selectAndAct(app, "Accès à la plateforme", 0);
        assertTrue(shown.toString(), shown.contains("Conversation(s) archivée(s)"));
        assertFalse(app.texts().contains("Accès à la plateforme"));
        app.click("Archivés");
        assertTrue(app.texts().contains("Accès à la plateforme"));

        assertTrue(selectAndAct(app, "Accès à la plateforme", 0).contains("Conversation(s) désarchivée(s)"));
        app.click("Tous");
        assertTrue(app.texts().contains("Accès à la plateforme"));
    }

    @Test
    public void readAConversationAndReply() {
        AppDriver app = inbox();
        app.click("Devoir 2");
        assertTrue(app.texts().contains("Bonjour Léa, oui : la date indiquée sur la plateforme est ferme."));

        app.click("Répondre");
        assertEquals(List.of("Nouveau message", "De :", "Moi", "Destinataires", "Paul Durand", "Formateur", "[Ecrire ici]", "Envoyer"), app.texts());
        // Nothing written yet: the send button stays off.
        assertFalse(screen(app).findViewById(R.id.send_button).isEnabled());
        typeIn(app, R.id.container_content_message, "Voici mon devoir.");
        app.click("send_button");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Voici mon devoir.", "Message envoyé")));
    }

    @Test
    public void aPushOfANewMessageOpensItsConversation() {
        AppDriver app = logIn(LEARNER, LEARNER_PASSWORD);
        // The tap on the new message's notification.
        app.start(new Intent(app.activity(), MainActivity.class).putExtra("type", "MESSENGER_NEWMESSAGE")
                .putExtra("targetId", "5001").putExtra("notificationId", "push-1"));
        assertTrue(app.texts().contains("Bonjour Léa, oui : la date indiquée sur la plateforme est ferme."));
    }

    @Test
    public void writeToALearner() {
        AppDriver app = inbox();
        app.click("Entre apprenants");
        app.click("Écrire à un apprenant");
        STContactSelectField recipients = all(screen(app), STContactSelectField.class).get(0);
        firstEditText(recipients).setText("sam");
        app.settle();
        // The contact found by the search, in the field's drop-down.
        View found = withText(recipients.getPopupWindow().getContentView(), "Sam P.");
        while (!found.isClickable()) found = (View) found.getParent();
        found.performClick();
        app.settle();
        typeIn(app, R.id.container_object_message, "Révisions du bilan");
        // No message yet: the send button stays off.
        assertFalse(screen(app).findViewById(R.id.send_button).isEnabled());
        typeIn(app, R.id.container_content_message, "On révise ensemble jeudi ?");
        app.click("send_button");
        // Back in the inbox, the learners' tab lists the new conversation.
        app.click("Entre apprenants");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Révisions du bilan"));
    }

    @Test
    public void contactASchoolService() throws Exception {
        AppDriver app = inbox();
        app.click("Nouvelle conversation");
        app.click("Contacter le service relation apprenant");
        assertEquals(List.of("Nouveau message", "De :", "Moi", "À :", "Service Relation Apprenant", "[Ecrire ici]", "Envoyer"), app.texts());
        typeIn(app, R.id.container_content_message, "Je souhaite une attestation de formation.");
        // No object chosen yet: the send button stays off.
        assertFalse(screen(app).findViewById(R.id.send_button).isEnabled());
        // The object list's first entry, as picked in its drop-down.
        AutoCompleteTextView object = all(screen(app), AutoCompleteTextView.class).get(0);
        object.showDropDown();
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView choices = ((ListPopupWindow) popup.get(object)).getListView();
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        app.settle();
        assertEquals("Une démarche administrative", object.getText().toString());
        app.click("send_button");
        // Back in the inbox, the conversation with the service, named after it and the object.
        assertTrue(app.texts().contains("Service Relation Apprenant - Une démarche administrative"));
    }
}
