/*
 * Holds one string code for a single side-menu item.
 */
package com.draledex.lib.ui.mainActivity.mainMenu

data class SideMenuItemResponseModel (
    val sideMenuItemCode: String
)
