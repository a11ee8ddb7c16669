/*
 * Names the status colors as hex codes, identical to the Status entries of AllColor. Several
 * repeat other palette values, such as Green with StudiColor.Green and Grey with GreyColor.Medium.
 */
package com.draledex.lib.components.colors

import android.graphics.Color

enum class StatusColor(private val colorCode: String) : ColorEnum {
    Green("#308736"),
    Red("#D43104"),
    Dark("#0B1D36"),
    Blue("#1B75BB"),
    Grey("#767676"),
    Light("#AFAFAF"),
    Yellow("#FFB527"),
    Orange("#EE704C"),
    Purple("#7635FF"),
    NewGreen("#629F44"),
    NewRed("#B92D0F"),
    NewBlue("#255F95"),
    NewPurple("#AC1995");

    override fun get(): Int {
        return Color.parseColor(colorCode)
    }

    override fun getCode(): String {
        return colorCode
    }
}
