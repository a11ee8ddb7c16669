/*
 * Declares the contract between the conversation list screen and its presenter. The presenter
 * holds the conversation and contact lists, the selection by position, the filter, sort order,
 * search mode and search string. It also runs loads and bulk actions that report back through
 * callbacks. Loading and contact search report a CompletionStatus, while archiving, status change,
 * read marking and unread count report a Boolean.
 */
package com.draledex.lib.ui.messaging.conversationlist

import com.draledex.lib.components.fields.STAdvancedSearchField
import com.draledex.module_features_base.utils.Callback

interface ConversationListPresenter {
    fun getConversations(): ArrayList<ConversationUi>
    fun getContacts(): ArrayList<ContactUi>
    fun setConversations(conversations: ArrayList<ConversationUi>)
    fun setContacts(contacts: ArrayList<ContactUi>)

    fun getFilterList(filterList: List<String>): List<String>

    fun onConversationSelected(position: Int)
    fun unselectAll()
    fun getSelectedConvCount(): Int

    fun onFilterSelect(position: Int)

    fun getManageLayoutUI(): ManageLayoutUI
    fun getMessagingType(): String
    fun setMessagingType(messagingType: String)

    fun setSortDesc(isSortDesc: Boolean)
    fun getSortDesc(): Boolean


    fun getSearchMode():STAdvancedSearchField.SearchMode
    fun setSearchMode(searchMode: STAdvancedSearchField.SearchMode)

    /**
     * Accepts null, as does onContactClicked for its position.
     */
    fun setSelectedContactId(contactId: Int?)
    fun getSelectedContactId(): Int?
    fun onContactClicked(position: Int?)

    fun setSearchString(searchString: String)
    fun getSearchString(): String
    fun onConversationClicked(position: Int)
    fun setSelectedConversationPositions(positions: ArrayList<Int>)
    fun getSelectedConversationPositions(): ArrayList<Int>
    /**
     * isRefreshing has a default ahead of the required searchString, so callers that skip it must
     * pass searchString by name.
     */
    fun loadConversations(callback: Callback<CompletionStatus>, isRefreshing: Boolean = false, searchString: String)


    fun archiveConversations(callback: Callback<Boolean>)
    fun changeConversationStatus(callback: Callback<Boolean>, status: String)
    fun markConversationsAsRead(callback: Callback<Boolean>)
     fun getUnreadMessagesCount(callback: Callback<Boolean>)


    fun searchContact(
        callback: Callback<CompletionStatus>,
        isRefreshing: Boolean = false,
        searchString: String
    )
    fun shouldShowHandicapLogo():Boolean
}
