/*
 * Pairs a list of integer ids with an isArchived flag that defaults to true.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import java.util.ArrayList

data class ArchiveConversationRequestBody(
    val ids: ArrayList<Int>,
    val isArchived: Boolean = true
)
