package com.draledex.lib.ui.assistance

/**
 * Promotion code as received.
 */
data class Promotion(
    val code: String
)
