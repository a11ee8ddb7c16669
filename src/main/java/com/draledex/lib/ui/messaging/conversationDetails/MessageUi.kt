/*
 * Holds the mutable display fields of one message; the picture and the audio attachment may be
 * left out at construction.
 */
package com.draledex.lib.ui.messaging.conversationDetails

data class MessageUi(
    var position         : Int,
    var pseudo           : String,
    var pictureUrl       : String = "",
    var dateString       : String,
    var messageContent   : String,
    var fileAttachmentListUI : List<AttachmentUI>,
    var audioAttachmentUI: AttachmentUI? = null
)
