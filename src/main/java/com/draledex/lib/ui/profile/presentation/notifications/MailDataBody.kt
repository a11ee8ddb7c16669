/*
 * Holds one notification type code with its email subscription flag.
 */
package com.draledex.lib.ui.profile.presentation.notifications

data class MailDataBody(
    val notificationTypeCode: String,
    val isEmailSubscriptionActive: Boolean
)
