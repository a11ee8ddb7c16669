package com.draledex.lib.ui.messaging.conversationPortal

import java.util.ArrayList

/**
 * Conversation Portal UI
 */
data class ConversationPortalUI(
    val type: PortalType,
    val portalArray: ArrayList<PortalCardUI>
)
