package com.draledex.lib.ui.assistance

/**
 * UI counterpart of EnrollementsType with the same field.
 */
data class EnrollementsTypeUI(
    val code: String
)
