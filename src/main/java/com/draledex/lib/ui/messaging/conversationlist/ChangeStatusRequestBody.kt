/*
 * Request body pairing conversation ids with the status string to apply.
 */
package com.draledex.lib.ui.messaging.conversationlist

data class ChangeStatusRequestBody(val ids: ArrayList<Int>, val conversationStatus: String = "")
