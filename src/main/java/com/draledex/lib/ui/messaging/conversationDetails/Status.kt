/*
 * Maps each treatment state to a short string, a French display label and a color resource id.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import com.brineto.R

enum class Status(val title: String) {
    NONE("NONE"),
    TO_TREAT("TO_TREAT"),
    TREATING("TREATING"),
    TREATED("TREATED");

    /**
     * Differs from title: NONE yields null and the others use camel case, e.g. TO_TREAT gives
     * ToTreat.
     */
    fun getString(): String? {
        return when (this) {
            NONE -> null
            TO_TREAT -> "ToTreat"
            TREATING -> "Treating"
            TREATED -> "Treated"
        }
    }

    fun getStatusNameUi(): String {
        return when (this) {
            NONE -> "Choisir un status"
            TO_TREAT -> "À Traiter"
            TREATING -> "En Cours de Traitement"
            TREATED -> "Clôturé"
        }
    }

    /**
     * Returns a resource id from R.color, not a resolved color value, so a Context is needed to
     * get the actual color.
     */
    fun getStatusColorUi() : Int {
        return when (this) {
            NONE        -> R.color.grey_circle_progress
            TO_TREAT    -> R.color.orange_circle_progress
            TREATING    -> R.color.studi_yellow
            TREATED     -> R.color.green_circle_progress
        }
    }
}
