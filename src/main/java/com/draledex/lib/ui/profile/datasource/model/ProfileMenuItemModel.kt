/*
 * Holds the display data for one profile menu row: which entry it is, plus its drawable icon and
 * two color resource ids.
 */
package com.draledex.lib.ui.profile.datasource.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ProfileMenuItemModel(
    val titleMenu : ProfileKeyEnum,
    @DrawableRes val iconMenu: Int,
    @ColorRes val textColor: Int,
    @ColorRes val iconColor: Int
)
