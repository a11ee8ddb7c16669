/*
 * Drives the messaging presenters directly, with no screens, after the @Before method signs the
 * learner in through AppSession. Each backend call runs inside AppSession.await with a callback c,
 * and the test asserts the result the call reports before it reads the presenter's state, so every
 * getter here reads what the await before it loaded. Conversation 5001 is read and answered, 5002
 * refuses an answer, a contact search feeds a new conversation, and a service conversation chains
 * objects, sub-objects and a predefined text. All tests share one backend, so checks look for
 * membership and order rather than exact lists.
 */
package com.draledex.lib.ui.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.draledex.lib.ui.messaging.conversationDetails.ConversationDetailsPresenterImpl;
import com.draledex.lib.ui.messaging.conversationDetails.HeaderUi;
import com.draledex.lib.ui.messaging.conversationDetails.MessageUi;
import com.draledex.lib.ui.messaging.conversationDetails.Status;
import com.draledex.lib.ui.messaging.newconversation.CompletionStatus;
import com.draledex.lib.ui.messaging.newconversation.NewConversationPresenterImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules under reading and answering a conversation, writing to a contact and to a
 * school service, as the messaging presenters apply them against the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationRulesTest {

    private Context context;

    /**
     * Runs before every test, so each presenter starts from a signed-in session; no test here
     * signs out.
     */
    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppSession.signIn(context, "lea.martin@ecole.example", "Eleve-2024");
    }

    /**
     * Keeps the order of the messages, so an index found in this list picks the same MessageUi in
     * getMessageUis(); an empty list gives an empty list.
     */
    private static List<String> contents(List<MessageUi> messages) {
        List<String> contents = new ArrayList<>();
        for (MessageUi message : messages) contents.add(message.getMessageContent());
        return contents;
    }

    @Test
    public void answerGoesToTheConversationUnlessItIsClosed() throws Exception {
        // The header and recipients are only filled once getDetails has completed, so this await
        // has to come before getHeaderUi and getRecipientIds.
        ConversationDetailsPresenterImpl details = new ConversationDetailsPresenterImpl(context, 5001);
        assertTrue(AppSession.await(details::getDetails));
        HeaderUi header = details.getHeaderUi();
        assertEquals("Devoir 2", header.getSubject());
        assertEquals(Status.TO_TREAT, header.getStatus());
        // Only the school's staff may change the status; the learner's own id stays out of the
        // recipients.
        assertFalse(header.getCanChangeStatus());
        assertEquals(Arrays.asList(102), details.getRecipientIds());
        // The first entry of the loaded list is the newest message, which the check after posting
        // relies on.
        assertTrue(AppSession.<Boolean>await(c -> details.loadMessages(c, true)));
        // Newest first; other tests may have answered since.
        MessageUi trainers = details.getMessageUis().get(contents(details.getMessageUis()).indexOf("Bonjour Léa, oui : la date indiquée sur la plateforme est ferme."));
        assertEquals("Paul Durand", trainers.getPseudo());

        // A second presenter posts the answer; setAnswerInfo gives it the conversation id,
        // subject, recipient ids and the sender id taken from details, and it is awaited before
        // postMessage.
        NewConversationPresenterImpl answer = new NewConversationPresenterImpl(context, "");
        assertTrue(AppSession.<Boolean>await(c -> answer.setAnswerInfo(5001, "Devoir 2",
                new Integer[]{102}, 0, c, details.getSenderId())));
        // The recipient id passed to setAnswerInfo becomes the first selected contact.
        assertEquals(102, answer.getSelectedContactList().get(0).getId());
        assertTrue(AppSession.<Boolean>await(c -> answer.postMessage(c, "Merci, c'est noté.", false)));
        // After reloading, the new answer sits at index 0 because the list is newest first.
        assertTrue(AppSession.<Boolean>await(c -> details.loadMessages(c, true)));
        assertEquals("Merci, c'est noté.", contents(details.getMessageUis()).get(0));

        // The welcome conversation is read-only: the answer is refused.
        NewConversationPresenterImpl closed = new NewConversationPresenterImpl(context, "");
        // Here the sender id is the same as the only recipient, 104; setting up the answer still
        // succeeds, and only postMessage reports false.
        assertTrue(AppSession.<Boolean>await(c -> closed.setAnswerInfo(5002, "Accès à la plateforme",
                new Integer[]{104}, 0, c, 104)));
        assertFalse(AppSession.<Boolean>await(c -> closed.postMessage(c, "Bonjour", false)));
    }

    @Test
    public void newConversationNeedsARecipientFromTheSearch() throws Exception {
        // The contact list is held by the presenter between calls: loadContacts replaces it, and
        // selectContact takes an id from it.
        NewConversationPresenterImpl presenter = new NewConversationPresenterImpl(context, "");
        // An empty search asks nothing and clears the list.
        assertEquals(CompletionStatus.VALID, AppSession.<CompletionStatus>await(c -> presenter.loadContacts("", true, c)));
        assertTrue(presenter.getContacts().isEmpty());
        // This search term gives exactly one match.
        assertEquals(CompletionStatus.VALID, AppSession.<CompletionStatus>await(c -> presenter.loadContacts("sam", true, c)));
        assertEquals(1, presenter.getContacts().size());
        assertEquals("Sam P.", presenter.getContacts().get(0).getPseudo());

        // With no contact selected, postConversation reports false; its last argument, null here,
        // carries the sub-object code in the service test.
        assertFalse(AppSession.<Boolean>await(c -> presenter.postConversation(c, "Bonjour Sam", "Révisions", null)));
        presenter.selectContact(presenter.getContacts().get(0).getId());
        assertTrue(AppSession.<Boolean>await(c -> presenter.postConversation(c, "Bonjour Sam", "Révisions", null)));
    }

    @Test
    public void serviceConversationTakesTheServiceItsObjectAndPredefinedText() throws Exception {
        // The messaging type and the service code are set before any of the awaited fetches below.
        NewConversationPresenterImpl presenter = new NewConversationPresenterImpl(context, "");
        presenter.setMessagingType("FormatorOrOfficialIncluded");
        presenter.setServiceCode("PEDAGOGIE");
        assertTrue(AppSession.await(presenter::getObjects));
        assertEquals("Question sur un cours", presenter.getObjects().get(0).getLibelle());
        // Awaited with a callback, getSubObjects fetches the sub-objects of object code COURS; the
        // overload with no arguments then returns them, two here.
        assertTrue(AppSession.<Boolean>await(c -> presenter.getSubObjects(c, "COURS")));
        assertEquals(2, presenter.getSubObjects().size());

        assertTrue(AppSession.await(presenter::getPredefinedMessage));
        assertEquals("Signaler une absence", presenter.getPredefinedMessageList().get(0).getLibelle());
        // Predefined message 1 fills getContentMessage, which the post below sends as its body.
        assertTrue(AppSession.<Boolean>await(c -> presenter.getPredefinedMessageContent(c, 1)));
        assertEquals("Bonjour, je serai absent(e) à la prochaine séance. Cordialement.", presenter.getContentMessage());

        // The body, the object code and a sub-object code are passed in that order, and the
        // backend accepts the service conversation.
        assertTrue(AppSession.<Boolean>await(c -> presenter.postConversation(c, presenter.getContentMessage(), "COURS", "COURS_ACCES")));
    }
}
