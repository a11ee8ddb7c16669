/*
 * Sort settings as two plain strings, defaulting to "Date" and "Desc".
 */
package com.draledex.lib.ui.messaging.conversationDetails

data class FilterSort(
    val sortingName: String = "Date",
    val direction: String = "Desc",
)
