/*
 * Models one page of the conversation list as plain data classes. data is nullable, so a reader
 * must handle a missing list separately from an empty one.
 */
package com.draledex.lib.ui.messaging.conversationlist

/**
 * One page of conversations: total counts every match, data holds the requested page.
 */
data class ConversationRequestResponseModel(
    val total: Int,
    val pageNumber: Int,
    val pageSize: Int,
    val data: ArrayList<ConversationModel>?
) {
    data class ConversationModel(
        val id: Int,
        val subject: String,
        val dateLastMessage: String,
        val messagesCount: Int,
        val hasAttachmentOrAudioFile: Boolean,
        val hasUnreadMessage: Boolean,
        val conversationStatus: String?,
        val conversationCorrespondants: ArrayList<CorrespondantModel>
    )
}
