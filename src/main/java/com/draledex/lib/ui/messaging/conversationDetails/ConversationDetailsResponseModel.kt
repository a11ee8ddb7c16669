/*
 * Holds one conversation as the details request returns it, with its correspondents, type and
 * read, archive and status flags. Dates and conversationStatus stay raw strings; closingDate,
 * readedDate and conversationStatus may be null.
 */
package com.draledex.lib.ui.messaging.conversationDetails

data class ConversationDetailsResponseModel(
    val id: Int,
    val dateCreate: String,
    val dateUpdate: String,
    val dateLastMessage: String,
    val subject: String,
    val priority: Int,
    val readOnly: Boolean,
    val closingDate: String?,
    val readedDate: String?,
    val isArchived: Boolean,
    val conversationType: ConversationType,
    val conversationStatus: String?,
    val ecoleId: Int,
    val messagesCount: Int,
    val hasAttachmentOrAudioFile: Boolean,
    val hasUnreadMessage: Boolean,
    val conversationCorrespondants: ArrayList<CorrespondantModel>
)
