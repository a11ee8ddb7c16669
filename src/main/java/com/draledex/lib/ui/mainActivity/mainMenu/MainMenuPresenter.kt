/*
 * Defines what the main menu screen needs from its presenter: the two item lists, the selected
 * item, the unread count, and asynchronous load calls that report their outcome through callbacks.
 */
package com.draledex.lib.ui.mainActivity.mainMenu

import com.draledex.lib.ui.messaging.conversationlist.CompletionStatus
import com.draledex.module_features_base.utils.Callback

interface MainMenuPresenter {

    var primaryItemUis: ArrayList<MenuItemUi>
    var secondaryItemUis: ArrayList<MenuItemUi>
    var selectedFragment: MenuItemUi
    var unreadMessageCount:Int
    /** Told when the items are loaded again once the remote config (the chatbot's switch) is known. */
    var remoteConfigListener: Callback<in CompletionStatus>?

    fun getUnreadMessagesCount(callback: Callback<in Boolean>)
    fun eraseCache()
    fun loadMenuItems (callback: Callback<in CompletionStatus>)

}
