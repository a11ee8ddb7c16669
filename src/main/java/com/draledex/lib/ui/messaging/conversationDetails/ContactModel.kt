/*
 * Value type grouping a contact's id, pseudo, picture URL, role names and HandicapModel entries;
 * equality compares all five.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import com.draledex.lib.ui.messaging.newconversation.NewConversationRequestTask.HandicapModel

data class ContactModel(
    val id: Int,
    val pseudo: String,
    val profilePictureUrl: String,
    val roles: ArrayList<String>,
    val handicaps: ArrayList<HandicapModel>
)
