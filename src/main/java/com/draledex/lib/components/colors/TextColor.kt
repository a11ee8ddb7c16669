/*
 * Names the text shades as hex codes, equal to the Text entries of AllColor; Default and Softer
 * repeat GreyColor.Dark and GreyColor.MidLight.
 */
package com.draledex.lib.components.colors

import android.graphics.Color

enum class TextColor(val colorCode: String): ColorEnum {
    Content("#53575B"),
    Title("#2F3437"),
    Default("#3C3C3B"),
    Soft("#8C8C8C"),
    Softer("#AFAFAF");

    override fun get(): Int {
        return Color.parseColor(colorCode)
    }

    override fun getCode(): String {
        return colorCode
    }
}
