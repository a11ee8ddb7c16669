/*
 * Holds one message: its sender as both an id and a model, a list of file attachments, and an
 * optional audio attachment.
 */
package com.draledex.lib.ui.messaging.conversationDetails

data class MessageModel(
    val id        : Int,
    val dateCreate: String,
    val messageContent      : String,
    val senderCorrespondantId: Int,
    val senderCorrespondant : CorrespondantModel,
    val attachmentsUploadedFiles: ArrayList<AttachmentModel>,
    val audioMessageUploadedFile: AttachmentModel?
)
