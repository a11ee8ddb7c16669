/*
 * Holds one conversation row as display strings; isSelected is its only mutable field, so
 * selection can be toggled without copying.
 */
package com.draledex.lib.ui.messaging.conversationlist

data class ConversationUi(
    val id: Int,
    val memberList: String,
    val topic: String,
    val date: String,
    val isRead: Boolean,
    val messageCount: String,
    val pictureUrl: String,
    val conversationContentList: List<InformationIcon> = mutableListOf(),
    var isSelected: Boolean = false
)
