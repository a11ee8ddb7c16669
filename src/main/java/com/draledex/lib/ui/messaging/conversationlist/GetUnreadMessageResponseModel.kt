/*
 * Holds the total counts of unread messages and unread conversations.
 */
package com.draledex.lib.ui.messaging.conversationlist

data class GetUnreadMessageResponseModel(
    val totalUnreadMessageCount: Int,
    val totalUnreadConversationCount: Int
)
