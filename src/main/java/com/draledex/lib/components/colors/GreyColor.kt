/*
 * Names the grey shades as hex codes. Their values equal the Grey entries of AllColor and are
 * parsed on each call to get.
 */
package com.draledex.lib.components.colors

import android.graphics.Color

enum class GreyColor(private val colorCode: String) : ColorEnum {
    Dark("#3C3C3B"),
    Medium("#767676"),
    MidLight("#AFAFAF"),
    Light("#DFDFDF"),
    Lighten( "#EBEBEB");

    override fun get(): Int {
        return Color.parseColor(colorCode)
    }

    override fun getCode(): String {
        return colorCode
    }
}
