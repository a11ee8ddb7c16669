/*
 * Immutable holder of one file's URL, name, integer size and GUID.
 */
package com.draledex.lib.ui.messaging.conversationDetails

data class AttachmentModel (
    val fileUrl: String,
    val fileName: String,
    val fileSize: Int,
    val fileGuid: String
)
