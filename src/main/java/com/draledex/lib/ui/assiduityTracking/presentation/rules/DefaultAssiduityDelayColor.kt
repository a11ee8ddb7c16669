/*
 * Maps an AssiduityDelay to a main and a secondary color int. Both colors are resolved once, when
 * the object is built, from hex strings in the companion object.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.rules

import android.graphics.Color
import com.draledex.lib.ui.assiduityTracking.domain.rules.AssiduityDelay

class DefaultAssiduityDelayColor(
    delay: AssiduityDelay
) : AssiduityDelayColor {
    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so each constant
     * must stay a valid hex color. NO_DELAY and NO_YET_DELAY both resolve to the same blue.
     */
    override val value: Int = Color.parseColor(
        when (delay) {
            AssiduityDelay.NO_DELAY -> BLUE_COLOR
            AssiduityDelay.SLIGHT_DELAY -> YELLOW_COLOR
            AssiduityDelay.IMPORTANT_DELAY -> ORANGE_COLOR
            AssiduityDelay.CRITICAL_DELAY -> RED_COLOR
            AssiduityDelay.VERY_CRITICAL_DELAY -> BROWN_COLOR
            AssiduityDelay.NO_YET_DELAY -> BLUE_COLOR
        }
    )

    override val secondaryValue: Int = Color.parseColor(
        when (delay) {
            AssiduityDelay.NO_DELAY -> SECONDARY_BLUE_COLOR
            AssiduityDelay.SLIGHT_DELAY -> SECONDARY_YELLOW_COLOR
            AssiduityDelay.IMPORTANT_DELAY -> SECONDARY_ORANGE_COLOR
            AssiduityDelay.CRITICAL_DELAY -> SECONDARY_ORANGE_COLOR
            AssiduityDelay.VERY_CRITICAL_DELAY -> SECONDARY_BROWN_COLOR
            AssiduityDelay.NO_YET_DELAY -> SECONDARY_BLUE_COLOR
        }
    )

    /**
     * Each constant is a six-digit #RRGGBB string, which parseColor reads as fully opaque.
     */
    companion object {
        private const val YELLOW_COLOR: String = "#FFB527"
        private const val ORANGE_COLOR: String = "#EE704C"
        private const val RED_COLOR: String = "#D43104"
        private const val BROWN_COLOR: String = "#A52A2A"
        private const val BLUE_COLOR: String = "#59B9C7"

        private const val SECONDARY_YELLOW_COLOR: String = "#FFF8E9"
        private const val SECONDARY_ORANGE_COLOR: String = "#FDF1ED"
        private const val SECONDARY_RED_COLOR: String = "#FDF1ED"
        private const val SECONDARY_BROWN_COLOR: String = "#F8F8F8"
        private const val SECONDARY_BLUE_COLOR: String = "#EEF8F9"
    }
}
