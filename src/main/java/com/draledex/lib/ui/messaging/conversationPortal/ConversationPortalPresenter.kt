/*
 * Declares what a conversation portal screen relies on: a fixed set of portal sections read by row
 * or as a list, plus two asynchronous loads that fill schoolConfig and services and report success
 * as a Boolean.
 */
package com.draledex.lib.ui.messaging.conversationPortal

import com.draledex.module_features_base.utils.Callback

interface ConversationPortalPresenter {

    var schoolConfig: ConversationPortalPresenterImpl.SchoolConfig?
    var services: ArrayList<ConversationPortalPresenterImpl.InternalServices>

    fun getPortalUI(row: Int): ConversationPortalUI?

    fun onCardSelected(position: Int)

    fun getPortalCount(): Int

    fun loadServices(callback: Callback<in Boolean>)

    fun loadSchoolConfig(callback: Callback<in Boolean>)

    fun getPortalArray(): ArrayList<ConversationPortalUI>
}
