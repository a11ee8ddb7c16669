/*
 * Paging parameters for a messages request; no range checks happen here.
 */
package com.draledex.lib.ui.messaging.conversationDetails

data class GetMessagesRequestBody (
    val pageNumber: Int,
    val pageSize: Int
)
