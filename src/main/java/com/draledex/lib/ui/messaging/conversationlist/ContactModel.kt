/*
 * Holds one contact's id, pseudo, picture URL, and lists of roles and handicap models, whereas
 * ContactUi holds a single role and an optional icon.
 */
package com.draledex.lib.ui.messaging.conversationlist

import com.draledex.lib.ui.messaging.newconversation.NewConversationRequestTask.HandicapModel

data class ContactModel(
    val id: Int,
    val pseudo: String,
    val profilePictureUrl: String,
    val roles: ArrayList<String>,
    val handicaps: ArrayList<HandicapModel>
)
