package com.draledex.lib.ui.assistance

/**
 * UI counterpart of Parcour with the same field.
 */
data class ParcourUI(
    val code: String
)
