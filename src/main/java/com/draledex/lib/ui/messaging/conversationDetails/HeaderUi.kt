/*
 * Mutable header state for a conversation; each instance gets its own empty icon list by default.
 */
package com.draledex.lib.ui.messaging.conversationDetails

data class HeaderUi(
    var subject: String,
    var correspondants: String,
    var canChangeStatus: Boolean,
    var hasAttachment: Boolean,
    var isArchived: Boolean,
    var status: Status,
    val informationIconList: List<InformationIcon> = mutableListOf()
)
