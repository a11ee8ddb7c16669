package com.draledex.lib.ui.mainActivity.mainMenu

import com.draledex.lib.ui.messaging.conversationlist.CompletionStatus
import com.draledex.module_features_base.utils.Callback

interface MainMenuPresenter {

    var primaryItemUis: ArrayList<MenuItemUi>
    var secondaryItemUis: ArrayList<MenuItemUi>
    var selectedFragment: MenuItemUi
    var unreadMessageCount:Int

    fun getUnreadMessagesCount(callback: Callback<in Boolean>)
    fun eraseCache()
    fun loadMenuItems (callback: Callback<in CompletionStatus>)

}
