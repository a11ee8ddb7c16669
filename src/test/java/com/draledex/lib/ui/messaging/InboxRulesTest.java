package com.draledex.lib.ui.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.draledex.lib.ui.messaging.conversationlist.CompletionStatus;
import com.draledex.lib.ui.messaging.conversationlist.ConversationListPresenterImp;
import com.draledex.lib.ui.messaging.conversationlist.ConversationUi;
import com.draledex.lib.ui.messaging.conversationlist.InformationIcon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The inbox's rules as ConversationListPresenterImp applies them against the backend: the
 * tab and messaging-type filters, what a row shows, and the archive and reading-status toggles
 * that depend on the tab and on the selection.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxRulesTest {

    private static CompletionStatus load(ConversationListPresenterImp presenter) throws Exception {
        return AppSession.<CompletionStatus>await(c -> presenter.loadConversations(c, true, ""));
    }

    private static int position(ConversationListPresenterImp presenter, String topic) {
        return topics(presenter.getConversations()).indexOf(topic);
    }

    private static List<String> topics(List<ConversationUi> conversations) {
        List<String> topics = new ArrayList<>();
        for (ConversationUi conversation : conversations) topics.add(conversation.getTopic());
        return topics;
    }

    @Test
    public void tabsRowsArchiveAndReadingStatus() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSession.signIn(context, "lea.martin@ecole.example", "Eleve-2024");
        ConversationListPresenterImp presenter = new ConversationListPresenterImp(context, "");
        presenter.setMessagingType("FormatorOrOfficialIncluded");
        assertEquals(Arrays.asList("Tous", "Reçus", "Envoyés", "Archivés"),
                presenter.getFilterList(Arrays.asList("ALL", "RECEIVED", "SENT", "ARCHIVED")));

        assertEquals(CompletionStatus.VALID, load(presenter));
        // Newest first (other tests may add newer ones).
        List<String> topics = topics(presenter.getConversations());
        assertTrue(topics.toString(), topics.indexOf("Devoir 2") >= 0 && topics.indexOf("Devoir 2") < topics.indexOf("Accès à la plateforme"));
        ConversationUi homework = presenter.getConversations().get(topics.indexOf("Devoir 2"));
        assertEquals("Moi, Paul Durand", homework.getMemberList());
        assertTrue(homework.getDate(), homework.getDate().startsWith("Il y a "));
        // Other tests may answer it: the count only grows.
        assertTrue(homework.getMessageCount(), Integer.parseInt(homework.getMessageCount()) >= 2);
        ConversationUi welcome = presenter.getConversations().get(topics.indexOf("Accès à la plateforme"));
        // A single message shows no count; the attachment shows as an icon.
        assertEquals("", welcome.getMessageCount());
        assertTrue(welcome.isRead());
        assertEquals(Arrays.asList(InformationIcon.ATTACHMENT), welcome.getConversationContentList());

        // A read row in the selection makes the action "mark as unread", an unread one "mark as read".
        for (boolean read : new boolean[]{true, false}) {
            presenter.onConversationSelected(position(presenter, "Accès à la plateforme"));
            assertEquals(!read, presenter.getManageLayoutUI().getMarkAsRedOrUnread());
            assertTrue(AppSession.await(presenter::markConversationsAsRead));
            load(presenter);
            assertEquals(!read, presenter.getConversations().get(position(presenter, "Accès à la plateforme")).isRead());
        }

        // Outside the archived tab the action archives; inside it, it unarchives.
        presenter.onConversationSelected(position(presenter, "Devoir 2"));
        assertTrue(presenter.getManageLayoutUI().getArchiveOrUnarchive());
        assertTrue(AppSession.await(presenter::archiveConversations));
        load(presenter);
        assertFalse(topics(presenter.getConversations()).contains("Devoir 2"));
        presenter.onFilterSelect(3);
        load(presenter);
        assertEquals(Arrays.asList("Devoir 2"), topics(presenter.getConversations()));
        presenter.onConversationSelected(0);
        assertFalse(presenter.getManageLayoutUI().getArchiveOrUnarchive());
        assertTrue(AppSession.await(presenter::archiveConversations));
        load(presenter);
        assertTrue(presenter.getConversations().isEmpty());

        // The learners' tab leaves out the conversations with the school's staff.
        presenter.setMessagingType("BetweenStudents");
        presenter.onFilterSelect(0);
        load(presenter);
        assertFalse(topics(presenter.getConversations()).contains("Devoir 2"));
    }

    /** A conversations' answer that comes after the user turned to a contact's search is not listed. */
    @Test
    public void anAnswerForAnOlderSearchIsNotListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSession.signIn(context, "lea.martin@ecole.example", "Eleve-2024");
        ConversationListPresenterImp presenter = new ConversationListPresenterImp(context, "FormatorOrOfficialIncluded");
        presenter.getFilterList(Arrays.asList("ALL"));
        assertEquals(CompletionStatus.IGNORE_RESULT, AppSession.<CompletionStatus>await(c -> {
            presenter.loadConversations(c, true, "");
            presenter.searchContact(status -> { }, true, "Paul");
        }));
        assertTrue(topics(presenter.getConversations()).toString(), presenter.getConversations().isEmpty());
    }
}
