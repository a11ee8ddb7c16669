/*
 * Lists four conversation states, ordered NONE, TO_TREAT, TREATING, TREATED.
 */
package com.draledex.lib.ui.messaging.conversationDetails

enum class ConversationStatus {
    NONE,
    TO_TREAT,
    TREATING,
    TREATED
}
