/*
 * An immutable pair of Boolean flags; equals, hashCode and copy come from the data class.
 */
package com.draledex.lib.ui.messaging.conversationlist

data class ManageLayoutUI(
    val archiveOrUnarchive: Boolean,
    val markAsRedOrUnread: Boolean,
)
