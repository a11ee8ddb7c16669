/*
 * Carries the email and push flags, with the same fields as NotificationContentResponseModel.
 */
package com.draledex.lib.ui.profile.presentation.notifications

data class NotificationContentUI (
    val isEmailSubscriptionActive: Boolean,
    val isPushSubscriptionActive: Boolean
)
