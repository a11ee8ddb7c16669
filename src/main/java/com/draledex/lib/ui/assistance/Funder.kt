package com.draledex.lib.ui.assistance

/**
 * Funder code as received.
 */
data class Funder(
    val code: String
)
