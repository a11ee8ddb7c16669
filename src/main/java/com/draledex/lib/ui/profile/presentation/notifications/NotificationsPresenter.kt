package com.draledex.lib.ui.profile.presentation.notifications

import com.draledex.module_features_base.utils.Callback

/**
 * Every operation reports through an optional Callback of Boolean. A null callback means the
 * caller ignores the outcome.
 */
interface NotificationsPresenter {
    val notifications: NotificationUI
    fun loadNotifications(callback: Callback<Boolean>?)
    /**
     * mailUI and pushUI are nullable.
     */
    fun putMailNotifications(mailUI: MailUI?, callback: Callback<Boolean>?)
    fun putPushNotifications(pushUI: PushUI?, callback: Callback<Boolean>?)
}
