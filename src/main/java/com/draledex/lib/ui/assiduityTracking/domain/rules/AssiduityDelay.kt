package com.draledex.lib.ui.assiduityTracking.domain.rules

/**
 * Result state from Project Rules indicating how much time is considered late relative to the deadline.
 */
enum class AssiduityDelay {
    NO_DELAY,
    SLIGHT_DELAY,
    IMPORTANT_DELAY,
    CRITICAL_DELAY,
    VERY_CRITICAL_DELAY,
    /**
     * Returned by getDelayFromString for the "NoYetDelay" key and rendered as a
     * threshold-not-reached label.
     */
    NO_YET_DELAY
}
