package com.draledex.lib.ui.messaging.conversationPortal

/**
 * Portal Card UI
 */
data class PortalCardUI(
    val title: String,
    val message: String?,
    val buttonTitle: String,
    val colorAccent: Int
)
