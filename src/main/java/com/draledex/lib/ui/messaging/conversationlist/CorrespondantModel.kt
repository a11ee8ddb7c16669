/*
 * Pairs a contact with its role names and an optional conversation reading date.
 */
package com.draledex.lib.ui.messaging.conversationlist

import androidx.annotation.Keep

@Keep
data class CorrespondantModel(
    val roles: ArrayList<String>,
    val conversationReadingDate: String?,
    val user: ContactModel
)
