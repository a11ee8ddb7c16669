/*
 * Names the background shades as hex codes; each code equals the matching Background entry of
 * AllColor, parsed by get and returned raw by getCode.
 */
package com.draledex.lib.components.colors

import android.graphics.Color

enum class BackgroundColor(private val colorCode: String) : ColorEnum {
    Soft("#F8F8F8"),
    WhiteSand("#E9EAED"),
    Medium("#DFDFDF"),
    LightYellow("#FFF8E9"),
    LightBlue("#EEF8F9"),
    LightRed("#FDF1ED"),
    LightGreen("#F1FDF2");

    override fun get(): Int {
        return Color.parseColor(colorCode)
    }

    override fun getCode(): String {
        return colorCode
    }
}
