/*
 * Two conversation filters, with a lookup by exact name that yields null otherwise.
 */
package com.draledex.lib.ui.messaging.conversationlist

enum class ConversationFilterType {
    BetweenStudents,
    FormatorOrOfficialIncluded;

    companion object {
        fun getFromString(value: String): ConversationFilterType? {
            // Matching is case-sensitive, so "betweenstudents" returns null.
            return (if (value == "FormatorOrOfficialIncluded") FormatorOrOfficialIncluded else if (value == "BetweenStudents") BetweenStudents else null)
        }
    }
}
