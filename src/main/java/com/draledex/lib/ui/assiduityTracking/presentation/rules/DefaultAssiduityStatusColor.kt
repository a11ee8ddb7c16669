/*
 * Maps an AssiduityStatus to a main and a secondary color int. Both colors are parsed once, in the
 * constructor, from the hex constants below.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.rules

import android.graphics.Color
import com.draledex.lib.ui.assiduityTracking.domain.rules.AssiduityStatus

class DefaultAssiduityStatusColor(
    status: AssiduityStatus
) : AssiduityStatusColor {
    override val value: Int = Color.parseColor(
        when (status) {
            AssiduityStatus.GOOD -> GREEN_COLOR
            AssiduityStatus.AVERAGE -> ORANGE_COLOR
            AssiduityStatus.BAD -> RED_COLOR
        }
    )

    override val secondaryValue: Int = Color.parseColor(
        when (status) {
            AssiduityStatus.GOOD -> SECONDARY_GREEN_COLOR
            AssiduityStatus.AVERAGE -> SECONDARY_ORANGE_COLOR
            AssiduityStatus.BAD -> SECONDARY_RED_COLOR
        }
    )

    companion object {
        // This constant is an eight-digit #AARRGGBB string with full alpha, while the others are
        // six-digit #RRGGBB. parseColor accepts both forms.
        private const val GREEN_COLOR: String = "#FF8BC34A"
        private const val ORANGE_COLOR: String = "#EE704C"
        private const val RED_COLOR: String = "#D43104"

        private const val SECONDARY_GREEN_COLOR: String = "#F1FDF2"
        private const val SECONDARY_ORANGE_COLOR: String = "#FDF1ED"
        private const val SECONDARY_RED_COLOR: String = "#FDF1ED"
    }
}
