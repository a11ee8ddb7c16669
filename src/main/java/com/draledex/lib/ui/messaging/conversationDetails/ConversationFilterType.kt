/*
 * Lists the two messaging-type filters. getFromString maps the exact, case-sensitive enum name
 * back to its value and returns null for any other string.
 */
package com.draledex.lib.ui.messaging.conversationDetails

enum class ConversationFilterType {
    BetweenStudents,
    FormatorOrOfficialIncluded;

    companion object {
        fun getFromString(value: String): ConversationFilterType? {
            return when(value){
                "FormatorOrOfficialIncluded" -> {
                    FormatorOrOfficialIncluded
                }
                "BetweenStudents" -> BetweenStudents
                else -> null
            }
        }
    }
}
