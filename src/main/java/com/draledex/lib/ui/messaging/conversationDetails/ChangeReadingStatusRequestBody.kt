/*
 * Pairs a list of integer ids with a markAsRead flag that defaults to true.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import java.util.ArrayList

data class ChangeReadingStatusRequestBody(
    val ids: ArrayList<Int>,
    val markAsRead: Boolean = true
)
