/*
 * Pairs a list of integer ids with a conversationStatus string that is empty by default.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import java.util.ArrayList

data class ChangeStatusRequestBody(
    val ids: ArrayList<Int>,
    val conversationStatus: String = "",
)
