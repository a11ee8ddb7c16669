/*
 * Holds one NotificationContentUI for each notification kind, fifteen kinds in all; the presenter
 * exposes an instance as its notifications property.
 */
package com.draledex.lib.ui.profile.presentation.notifications

/**
 * As a data class it gets equals, hashCode and copy over every field, so one kind is changed by
 * copying with that field replaced.
 */
data class NotificationUI (
    val evaluationCorrectedCopy: NotificationContentUI,
    val evaluationRejected: NotificationContentUI,
    val evaluationRejectedPedago: NotificationContentUI,
    val evaluationTransmitedStudent: NotificationContentUI,
    val evaluationValidatedStudent: NotificationContentUI,
    val eventWillStart: NotificationContentUI,
    val forumComment: NotificationContentUI,
    val forumPost: NotificationContentUI,
    val forumReply: NotificationContentUI,
    val messengerNewMessage: NotificationContentUI,
    val schedulerOralReserved: NotificationContentUI,
    val wallComment: NotificationContentUI,
    val wallCommentLike: NotificationContentUI,
    val wgLike: NotificationContentUI,
    val wgPost: NotificationContentUI
)
