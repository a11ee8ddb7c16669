/*
 * Describes a paged contact request with page number and size, an optional sort and a list of
 * filter compositions.
 */
package com.draledex.lib.ui.messaging.conversationlist

import androidx.annotation.Keep

@Keep
data class GetContactRequestBody(
    val pageNumber: Int,
    val pageSize: Int,
    val sort: FilterSort? = null,
    val filtersCompositions: ArrayList<FilterComposition>,
)
