package com.draledex.lib.ui.assistance

/**
 * Parcours code as received.
 */
data class Parcour(
    val code: String
)
