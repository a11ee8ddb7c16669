package com.draledex.lib.ui.messaging;

import static com.draledex.lib.ui.MiscScreens.drawer;
import static com.draledex.lib.ui.MiscScreens.logIn;
import static com.draledex.lib.ui.messaging.MessagingScreens.LEARNER;
import static com.draledex.lib.ui.messaging.MessagingScreens.LEARNER_PASSWORD;
import static com.draledex.lib.ui.messaging.MessagingScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.components.card.STButtonTextCardView;
import com.draledex.lib.components.items.STButtonTextCardItem;
import com.draledex.lib.ui.MiscScreens;
import com.draledex.lib.ui.mainActivity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The messaging jobs from the login page, through the side menu's "Messagerie". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w411dp-h891dp")
public class MessagingJobsTest {

    private static AppDriver inbox() {
        return drawer(logIn(LEARNER, LEARNER_PASSWORD), "Messagerie");
    }

    /**
     * Taps the avatar of the inbox row of that subject (which selects it), then the manage bar's button
     * (from 1); returns the texts then shown and the toasts shown since the tap.
     */
    private static List<String> selectAndAct(AppDriver app, String subject, int button) {
        row(app.activity().findViewById(R.id.container_conversation_list), subject).findViewById(R.id.clickable_view).performClick();
        app.settle();
        app.click("manage_button_layout/" + button);
        List<String> shown = new ArrayList<>(app.texts());
        shown.addAll(app.toasts());
        return shown;
    }

    @Test
    public void inboxArchiveAndBack() {
        AppDriver app = inbox();
        assertTrue(app.texts().containsAll(List.of("Mes échanges", "Entre apprenants", "Tous", "Archivés", "Devoir 2", "Accès à la plateforme")));

        List<String> shown = selectAndAct(app, "Accès à la plateforme", 1);
        assertTrue(shown.toString(), shown.contains("Conversation(s) archivée(s)"));
        assertFalse(app.texts().contains("Accès à la plateforme"));
        app.click("Archivés");
        assertTrue(app.texts().contains("Accès à la plateforme"));

        assertTrue(selectAndAct(app, "Accès à la plateforme", 1).contains("Conversation(s) désarchivée(s)"));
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
        assertThrows(IllegalStateException.class, () -> app.click("send_button"));
        app.type("container_content_message", "Voici mon devoir.");
        app.click("send_button");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Voici mon devoir.", "Message envoyé")));
    }

    /** The archive button of a conversation tells what it did, and its messages stay shown. */
    @Test
    public void archiveFromAConversationAndBack() {
        AppDriver app = inbox();
        app.click("Devoir 2");
        app.click("archive_button");
        List<String> shown = new ArrayList<>(app.texts());
        shown.addAll(app.toasts());
        assertTrue(shown.toString(), shown.contains("Conversation archivée"));
        assertTrue(shown.contains("Bonjour Léa, oui : la date indiquée sur la plateforme est ferme."));

        app.click("archive_button");
        shown = new ArrayList<>(app.texts());
        shown.addAll(app.toasts());
        assertTrue(shown.toString(), shown.contains("Conversation désarchivée"));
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
        app.type("Destinataires", "sam");
        // The contact found by the search, in the field's drop-down.
        app.click("Sam P.");
        app.type("Sujet du message", "Révisions du bilan");
        // No message yet: the send button stays off.
        assertThrows(IllegalStateException.class, () -> app.click("send_button"));
        app.type("Ecrire ici", "On révise ensemble jeudi ?");
        app.click("send_button");
        // Back in the inbox, the learners' tab lists the new conversation.
        app.click("Entre apprenants");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Révisions du bilan"));
    }

    @Test
    public void contactASchoolService() {
        AppDriver app = inbox();
        app.click("Nouvelle conversation");
        app.click("Contacter le service relation apprenant");
        assertEquals(List.of("Nouveau message", "De :", "Moi", "À :", "Service Relation Apprenant", "[Ecrire ici]", "Envoyer"), app.texts());
        app.type("Ecrire ici", "Je souhaite une attestation de formation.");
        // No object chosen yet: the send button stays off.
        assertThrows(IllegalStateException.class, () -> app.click("send_button"));
        // The object list's first entry, picked in its drop-down.
        app.click("spinner_custom");
        app.click("Une démarche administrative");
        assertTrue(app.texts().contains("Une démarche administrative"));
        app.click("send_button");
        // Back in the inbox, the conversation with the service, named after it and the object.
        assertTrue(app.texts().contains("Service Relation Apprenant - Une démarche administrative"));
    }

    @Test
    public void aServiceObjectIsListedOnceAfterAPause() {
        AppDriver app = inbox();
        app.click("Nouvelle conversation");
        app.click("Contacter le service relation apprenant");
        // The user leaves the app and comes back: the objects are fetched again.
        app.home();
        app.launch();
        app.click("spinner_custom");
        assertEquals(1, Collections.frequency(app.texts(), "Une démarche administrative"));
    }

    /**
     * A card of the services' portal configured again with its own rows (a new title) keeps one of
     * each; a card inflated from a layout takes the header icon that the layout names.
     */
    @Test
    public void portalCardIsConfiguredAgainAndTakesItsLayoutIcon() {
        AppDriver app = inbox();
        app.click("Nouvelle conversation");
        View v = MiscScreens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pédagogie");
        while (!(v instanceof STButtonTextCardItem)) v = (View) v.getParent();
        STButtonTextCardItem card = (STButtonTextCardItem) v;
        LinearLayout rows = card.findViewById(R.id.container_cards);
        ArrayList<STButtonTextCardView> cards = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) cards.add((STButtonTextCardView) rows.getChildAt(i));
        card.configure(new STButtonTextCardItem.Configuration(0, "Pédagogie et cours", R.drawable.check, Color.BLUE, false, cards, null, Color.WHITE));
        app.settle();
        assertEquals(cards.size(), rows.getChildCount());

        STButtonTextCardItem inflated = new STButtonTextCardItem(app.activity(),
                Robolectric.buildAttributeSet().addAttribute(R.styleable.STButtonTextCardItem[R.styleable.STButtonTextCardItem_headerIconId], "@drawable/ic_add_black").build());
        assertEquals(R.drawable.ic_add_black, shadowOf(((ImageView) inflated.findViewById(R.id.header_icon)).getDrawable()).getCreatedFromResId());
    }
}
