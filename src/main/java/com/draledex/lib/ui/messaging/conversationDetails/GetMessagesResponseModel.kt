/*
 * One page of messages with its page number, page size and a total count.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import java.util.ArrayList

data class GetMessagesResponseModel(
    val total: Int,
    val pageNumber: Int,
    val pageSize: Int,
    val data: ArrayList<MessageModel>
)
