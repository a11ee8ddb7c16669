/*
 * Pairs a notification type code with its email subscription flag, as in MailDataBody.
 */
package com.draledex.lib.ui.profile.presentation.notifications

data class MailUI(
    val notificationTypeCode: String,
    val isEmailSubscriptionActive: Boolean
)
