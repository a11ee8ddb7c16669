/*
 * Maps each conversation-list filter to an API filter name and value, and to a French display
 * label.
 */
package com.draledex.lib.ui.messaging.conversationlist

enum class FilterType(val title: String) {
    ALL("ALL"),
    RECEIVED("RECEIVED"),
    SENT("SENT"),
    ARCHIVED("ARCHIVED"),
    TO_TREAT("TO_TREAT"),
    TREATING("TREATING"),
    TREATED("TREATED");

    /**
     * ALL and ARCHIVED return null, so they carry no API name, while RECEIVED and SENT share one
     * name and differ only by value.
     */
    fun getFilterNameAPI(): String? {
        return when (this) {
            ALL -> null
            RECEIVED -> "ConversationOrigin"
            SENT -> "ConversationOrigin"
            ARCHIVED -> null
            TO_TREAT -> "ConversationStatus"
            TREATING -> "ConversationStatus"
            TREATED -> "ConversationStatus"
        }
    }

    /**
     * Read together with getFilterNameAPI: for example, TREATING gives name "ConversationStatus"
     * with value "Treating".
     */
    fun getFilterValueAPI(): String? {
        return when (this) {
            ALL -> null
            RECEIVED -> "Received"
            SENT -> "Sent"
            ARCHIVED -> null
            TO_TREAT -> "ToTreat"
            TREATING -> "Treating"
            TREATED -> "Treated"
        }
    }

    /**
     * Unlike the API getters, this never returns null, since every constant has a label.
     */
    fun getFilterNameUi():String{
        return when (this) {
            ALL -> "Tous"
            RECEIVED -> "Reçus"
            SENT -> "Envoyés"
            ARCHIVED -> "Archivés"
            TO_TREAT -> "À Traiter"
            TREATING -> "En Cours de Traitement"
            TREATED -> "Traités"
        }
    }
}
