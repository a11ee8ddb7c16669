/*
 * Gives the three values of the conversationType field in ConversationDetailsResponseModel.
 */
package com.draledex.lib.ui.messaging.conversationDetails

enum class ConversationType {
    BetweenStudents,
    FormatorIncluded,
    OfficialIncluded
}
