package com.draledex.lib.ui.assiduityTracking.domain.rules

/**
 * Result state from Project Rules indicating the congruence between the progress made and what's expected.
 */
enum class AssiduityStatus {
    /**
     * Chosen when time spent reaches at least the expected progression (ratio of 1.0 or more).
     */
    GOOD,
    AVERAGE,
    BAD
}
