/*
 * Holds the email and push subscription flags, with no default values.
 */
package com.draledex.lib.ui.profile.presentation.notifications

data class NotificationContentResponseModel (
    val isEmailSubscriptionActive: Boolean,
    val isPushSubscriptionActive: Boolean
)
