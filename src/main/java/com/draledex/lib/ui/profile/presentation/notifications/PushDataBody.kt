/*
 * Holds the code and flag that PUT_PUSH_NOTIFICATIONS sends as Gson JSON.
 */
package com.draledex.lib.ui.profile.presentation.notifications

data class PushDataBody(val notificationTypeCode: String, val isPushSubscriptionActive: Boolean)
