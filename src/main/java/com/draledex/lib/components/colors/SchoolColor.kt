/*
 * Maps each school name to its hex color, matching the School entries of AllColor. Prepalia shares
 * its code with StatusColor.Blue.
 */
package com.draledex.lib.components.colors

import android.graphics.Color

enum class SchoolColor(private val colorCode: String) : ColorEnum {
    Comptalia("#0099D5"),
    Comnicia("#05162E"),
    Ecolems("#900342"),
    Prepalia("#1B75BB"),
    ISM("#E18720");

    override fun get(): Int {
        return Color.parseColor(colorCode)
    }

    override fun getCode(): String {
        return colorCode
    }
}
