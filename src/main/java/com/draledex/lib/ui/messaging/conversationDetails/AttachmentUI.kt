/*
 * Mutable pair of a file name, empty by default, and a URL.
 */
package com.draledex.lib.ui.messaging.conversationDetails

data class AttachmentUI(
    var name: String = "",
    var url: String
)
