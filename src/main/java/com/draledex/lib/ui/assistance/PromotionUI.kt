package com.draledex.lib.ui.assistance

/**
 * UI counterpart of Promotion with the same field.
 */
data class PromotionUI(
    val code: String
)
