package com.draledex.lib.ui.messaging.conversationDetails

import com.draledex.module_features_base.utils.Callback

/**
 * Contract between the conversation-details screen and its logic: operations report completion
 * through Callback<Boolean>, and the properties expose state the screen renders.
 */
interface ConversationDetailsPresenter {
    fun archiveConversations(callback: Callback<Boolean>)
    fun changeConversationStatus(callback: Callback<Boolean>, itemText: String)
    fun getDetails(callback: Callback<Boolean>)
    /**
     * Overrides inherit this default and cannot declare their own, so loadMessages(callback)
     * always means no refresh.
     */
    fun loadMessages(callback: Callback<Boolean>, refresh: Boolean = false)
    fun markConversationsAsRead(callback: Callback<Boolean>)
    fun shouldShowHandicapLogo(): Boolean
    var conversationType: ConversationType?
    var recipientIds: ArrayList<Int>
    val senderId: Int
    var messageUis: ArrayList<MessageUi>
    var headerUi: HeaderUi?
}
