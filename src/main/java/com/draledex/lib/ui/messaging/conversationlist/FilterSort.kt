/*
 * Holds sort settings, defaulting to the "Date" field in "Desc" direction.
 */
package com.draledex.lib.ui.messaging.conversationlist

import androidx.annotation.Keep

@Keep
data class FilterSort(
    val sortingName: String = "Date",
    val direction: String = "Desc"
)
