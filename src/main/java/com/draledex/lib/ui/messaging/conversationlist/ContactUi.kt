/*
 * Display form of a contact, with one role and an icon that may be null.
 */
package com.draledex.lib.ui.messaging.conversationlist

data class ContactUi(
    val id: Int,
    val pseudo: String,
    val pictureUrl: String,
    val role: String,
    val handicap: InformationIcon?
)
