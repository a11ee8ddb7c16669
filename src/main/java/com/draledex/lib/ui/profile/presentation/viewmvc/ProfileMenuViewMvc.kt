/*
 * Contract for the profile menu screen: bind the whole item list, refresh the profile picture, and
 * notify Listener observers of clicks with the item and its position.
 */
package com.draledex.lib.ui.profile.presentation.viewmvc

import com.draledex.lib.ui.profile.datasource.model.ProfileMenuItemModel
import com.draledex.module_presentation_base.viewMvc.ObservableViewMvc

interface ProfileMenuViewMvc : ObservableViewMvc<ProfileMenuViewMvc.Listener> {

    fun initProfilePicture()
    fun bindData(items: List<ProfileMenuItemModel>)
    interface Listener{
        fun onItemClick(item: ProfileMenuItemModel, position: Int)
    }
}
