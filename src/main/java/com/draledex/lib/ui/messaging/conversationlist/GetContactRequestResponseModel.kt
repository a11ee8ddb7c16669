/*
 * Holds one page of contacts, the total count, and the page number and size.
 */
package com.draledex.lib.ui.messaging.conversationlist

import androidx.annotation.Keep

@Keep
data class GetContactRequestResponseModel(
    val total: Int,
    val pageNumber: Int,
    val pageSize: Int,
    val data: ArrayList<ContactModel>
)
