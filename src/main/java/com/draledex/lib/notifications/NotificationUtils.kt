/*
 * Collects the notification string constants in a companion object, so they are read as
 * NotificationUtils.NAME with no instance. The web type values are the strings that identify an
 * incoming event. The group ids and per-group channel ids name the notification groups and
 * channels. The NotificationType enum ties each of the six groups to a title string resource.
 */
package com.draledex.lib.notifications

import com.draledex.R

class NotificationUtils {

    companion object {
        // Web type values
        const val WEB_TYPE_MESSAGE_RECEIVED = "MESSENGER_NEWMESSAGE"
        /**
         * The values do not always match the constant names. WEB_TYPE_COPY_SEND holds
         * "EVALUATION_TRANSMITED_STUDENT", so comparisons must use the constant, not a string
         * built from its name. The spellings must stay exactly as they are for equality checks to
         * match.
         */
        const val WEB_TYPE_ORAL_SCHEDULED = "SCHEDULER_ORAL_RESERVED"
        const val WEB_TYPE_EVAL_CORRECT = "EVALUATION_CORRECTED_COPY"
        const val WEB_TYPE_EVAL_REJECTED = "EVALUATION_REJECTED"
        const val WEB_TYPE_COPY_SEND = "EVALUATION_TRANSMITED_STUDENT"
        const val WEB_TYPE_COPY_REJECTED = "EVALUATION_REJECTED_PEDAGO"
        const val WEB_TYPE_COPY_SEND_FOR_CORRECT = "EVALUATION_VALIDATED_STUDENT"
        const val WEB_TYPE_FORUM_NEW_POST = "FORUM_POST"
        const val WEB_TYPE_FORUM_NEW_ANSWER = "FORUM_REPLY"
        const val WEB_TYPE_FORUM_COMMENT = "FORUM_COMMENT"
        const val WEB_TYPE_WALL_NEW_POST = "WG_POST"
        const val WEB_TYPE_WALL_LIKE_ON_YOUR_POST = "WG_LIKE"
        const val WEB_TYPE_WALL_LIKE_ON_YOUR_COMMENT = "WALL_COMMENT_LIKE"
        const val WEB_TYPE_WALL_NEW_COMMENT_ON_FOLLOWED_POST = "WALL_COMMENT"
        const val WEB_TYPE_LIVES_FOLLOWED_LIVES_START = "EVENT_WILL_START"

        // Groups id values
        const val GROUP_MESSAGING_ID = "GROUP_MESSAGING_ID"
        /**
         * Each group id value equals its constant name, for example GROUP_ORAL_ID holds
         * "GROUP_ORAL_ID".
         */
        const val GROUP_ORAL_ID ="GROUP_ORAL_ID"
        const val GROUP_EVAL_ID = "GROUP_EVAL_ID"
        const val GROUP_FORUM_ID = "GROUP_FORUM_ID"
        const val GROUP_WALL_ID = "GROUP_WALL_ID"
        const val GROUP_LIVES_ID = "GROUP_LIVES_ID"

        // Groups Channel id values
        // Messaging channel
        const val GROUP_MESSAGING_CHANNEL_MESSAGE_RECEIVED = "GROUP_MESSAGING_CHANNEL_MESSAGE_RECEIVED"
        // Oral channel
        const val GROUP_ORAL_CHANNEL_ORAL_SCHEDULED = "GROUP_ORAL_CHANNEL_ORAL_SCHEDULED"
        // Evaluation channel
        const val GROUP_EVALUATION_CHANNEL_EVAL_REJECTED = "GROUP_EVALUATION_CHANNEL_EVAL_REJECTED"
        /**
         * Evaluation has five channels, the most of any group, one for each evaluation web type
         * above.
         */
        const val GROUP_EVALUATION_CHANNEL_EVAL_CORRECT = "GROUP_EVALUATION_CHANNEL_EVAL_CORRECT"
        const val GROUP_EVALUATION_CHANNEL_COPY_SEND = "GROUP_EVALUATION_CHANNEL_COPY_SEND"
        const val GROUP_EVALUATION_CHANNEL_COPY_SEND_FOR_CORRECT = "GROUP_EVALUATION_CHANNEL_COPY_SEND_FOR_CORRECT"
        const val GROUP_EVALUATION_CHANNEL_COPY_REJECTED = "GROUP_EVALUATION_CHANNEL_COPY_REJECTED"
        // Forum channel
        const val GROUP_FORUM_CHANNEL_NEW_POST = "GROUP_FORUM_CHANNEL_NEW_POST"
        const val GROUP_FORUM_CHANNEL_NEW_ANSWER = "GROUP_FORUM_CHANNEL_NEW_ANSWER"
        const val GROUP_FORUM_CHANNEL_COMMENT = "GROUP_FORUM_CHANNEL_COMMENT"
        // Wall channel
        const val GROUP_WALL_CHANNEL_NEW_POST = "GROUP_WALL_CHANNEL_NEW_POST"
        /**
         * The two like channels are distinct, so likes on posts and likes on comments can be
         * configured separately.
         */
        const val GROUP_WALL_CHANNEL_LIKE_ON_YOUR_POST = "GROUP_WALL_CHANNEL_LIKE_ON_YOUR_POST"
        const val GROUP_WALL_CHANNEL_LIKE_ON_YOUR_COMMENT = "GROUP_WALL_CHANNEL_LIKE_ON_YOUR_COMMENT"
        const val GROUP_WALL_CHANNEL_NEW_COMMENT_ON_FOLLOWED_POST = "GROUP_WALL_CHANNEL_NEW_COMMENT_ON_FOLLOWED_POST"
        // Lives channel
        const val GROUP_LIVES_CHANNEL_FOLLOWED_LIVES_START = "GROUP_LIVES_CHANNEL_FOLLOWED_LIVES_START"

        /**
         * This channel is outside the six groups above and has no NotificationType entry.
         */
        const val GROUP_UNKNOWN_CHANNEL_SYNCHRONIZE_YOUR_TIME = "GROUP_UNKNOWN_CHANNEL_SYNCHRONIZE_YOUR_TIME"

        /**
         * title is an Int string resource id, not text; resolve it with Context.getString before
         * display.
         */
        enum class NotificationType(val title: Int) {
            GROUP_WALL(R.string.group_wall_label),
            GROUP_LIVES(R.string.group_lives_label),
            GROUP_ORAL(R.string.group_oral_label),
            GROUP_EVALUATION(R.string.group_evaluation_label),
            GROUP_FORUM(R.string.group_forum_label),
            GROUP_MESSAGING(R.string.group_messaging_label),
        }
    }

}
