/*
 * Declares a presenter that exposes a NotificationUI, with one call to load notifications and one
 * each to put mail and push choices.
 */
package com.draledex.lib.ui.profile.presentation.notifications

import com.draledex.module_features_base.utils.Callback

/**
 * Every operation reports through a Callback of Boolean.
 */
interface NotificationsPresenter {
    val notifications: NotificationUI
    /**
     * The in-projection accepts a Callback of Boolean or of any supertype, such as Any.
     */
    fun loadNotifications(callback: Callback<in Boolean>)
    fun putMailNotifications(mailUI: MailUI, callback: Callback<in Boolean>)
    fun putPushNotifications(pushUI: PushUI, callback: Callback<in Boolean>)
}
