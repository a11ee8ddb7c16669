/*
 * Holds the push flag for one notification type that the presenter copies into PushDataBody.
 */
package com.draledex.lib.ui.profile.presentation.notifications

data class PushUI(val notificationTypeCode: String, val isPushSubscriptionActive: Boolean)
