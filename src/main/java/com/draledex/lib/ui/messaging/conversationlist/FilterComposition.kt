/*
 * Groups request filters under one logic string, which defaults to "And".
 */
package com.draledex.lib.ui.messaging.conversationlist

import androidx.annotation.Keep

@Keep
data class FilterComposition(
    val filters: ArrayList<RequestFilter>,
    val logic: String = "And"
)
