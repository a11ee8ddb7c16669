/*
 * Request body pairing conversation ids with an archive flag, true by default.
 */
package com.draledex.lib.ui.messaging.conversationlist

data class ArchiveConversationRequestBody(val ids: ArrayList<Int>, val isArchived: Boolean = true)
