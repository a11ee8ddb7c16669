/*
 * Paged request payload: page number, page size, a sort defaulting to FilterSort(), and filter
 * compositions.
 */
package com.draledex.lib.ui.messaging.conversationlist

data class GetConversationRequestBody(
    val pageNumber: Int,
    val pageSize: Int,
    val sort: FilterSort = FilterSort(),
    val filtersCompositions: ArrayList<FilterComposition>
)
