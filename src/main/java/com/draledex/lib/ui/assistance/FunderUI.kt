package com.draledex.lib.ui.assistance

/**
 * UI counterpart of Funder with the same field.
 */
data class FunderUI(
    val code: String
)
