package com.draledex.lib.ui.assistance

/**
 * Enrollment type code as received.
 */
data class EnrollementsType(
    val code: String
)
