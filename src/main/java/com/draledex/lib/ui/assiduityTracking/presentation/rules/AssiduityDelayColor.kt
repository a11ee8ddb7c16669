/*
 * Declares a color pair as two color ints: a main value and a secondary value.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.rules

import androidx.annotation.ColorInt

interface AssiduityDelayColor {
    @get:ColorInt
    val value: Int

    @get:ColorInt
    val secondaryValue: Int
}
