/*
 * Contract shared by the color enums: get gives a color int, getCode the hex string it comes from.
 */
package com.draledex.lib.components.colors

interface ColorEnum {
    fun get(): Int
    fun getCode(): String
}
