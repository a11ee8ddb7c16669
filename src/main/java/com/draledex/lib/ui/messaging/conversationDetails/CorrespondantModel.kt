/*
 * Holds one conversation participant: role names, an optional reading date and contact details.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import java.util.ArrayList

data class CorrespondantModel (
    val roles: ArrayList<String>,
    val conversationReadingDate: String?,
    val user : ContactModel
)
