/*
 * Three bulk actions on conversations, each with a display title; the two status actions share the
 * same title.
 */
package com.draledex.lib.ui.messaging.conversationlist

enum class ActionType(val title: String) {
    ARCHIVE("Archiver"),
    CHANGE_STATUS("Changer le status"),
    CHANGE_READING_STATUS("Changer le status")
}
