package com.draledex.lib.ui.profile.presentation.notifications

import com.google.gson.annotations.SerializedName

/**
 *  Model du json contenant les informations des notifications
 */
data class NotificationResponseModel(
    @SerializedName("EVALUATION_CORRECTED_COPY")
    val evaluationCorrectedCopy: NotificationContentResponseModel,
    @SerializedName("EVALUATION_REJECTED")
    val evaluationRejected: NotificationContentResponseModel,
    @SerializedName("EVALUATION_REJECTED_PEDAGO")
    val evaluationRejectedPedago: NotificationContentResponseModel,
    @SerializedName("EVALUATION_TRANSMITED_STUDENT")
    val evaluationTransmitedStudent: NotificationContentResponseModel,
    @SerializedName("EVALUATION_VALIDATED_STUDENT")
    val evaluationValidatedStudent: NotificationContentResponseModel,
    @SerializedName("EVENT_WILL_START")
    val eventWillStart: NotificationContentResponseModel,
    @SerializedName("FORUM_COMMENT")
    val forumComment: NotificationContentResponseModel,
    @SerializedName("FORUM_POST")
    val forumPost: NotificationContentResponseModel,
    @SerializedName("FORUM_REPLY")
    val forumReply: NotificationContentResponseModel,
    @SerializedName("MESSENGER_NEWMESSAGE")
    val messengerNewMessage: NotificationContentResponseModel,
    @SerializedName("SCHEDULER_ORAL_RESERVED")
    val schedulerOralReserved: NotificationContentResponseModel,
    @SerializedName("WALL_COMMENT")
    val wallComment: NotificationContentResponseModel,
    @SerializedName("WALL_COMMENT_LIKE")
    val wallCommentLike: NotificationContentResponseModel,
    @SerializedName("WG_LIKE")
    val wgLike: NotificationContentResponseModel,
    @SerializedName("WG_POST")
    val wgPost: NotificationContentResponseModel
)
