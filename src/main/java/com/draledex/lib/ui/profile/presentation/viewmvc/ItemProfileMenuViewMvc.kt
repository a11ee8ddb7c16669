/*
 * Contract for a single profile menu row: bindData fills it from one item, and Listener reports
 * clicks with the item and its position.
 */
package com.draledex.lib.ui.profile.presentation.viewmvc

import com.draledex.lib.ui.profile.datasource.model.ProfileMenuItemModel
import com.draledex.module_presentation_base.viewMvc.ViewMvc

interface ItemProfileMenuViewMvc : ViewMvc{
    interface Listener{
        fun onItemClick(item : ProfileMenuItemModel , position : Int)
    }
    fun bindData(items : ProfileMenuItemModel )

}
