/*
 * Request body pairing conversation ids with a read flag, true by default.
 */
package com.draledex.lib.ui.messaging.conversationlist

data class ChangeReadingStatusRequestBody(val ids: ArrayList<Int>, val markAsRead: Boolean = true)
