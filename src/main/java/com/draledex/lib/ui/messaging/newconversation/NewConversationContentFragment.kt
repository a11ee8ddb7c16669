/*
 * Lets a content fragment answer one Boolean query: whether it is a service screen.
 */
package com.draledex.lib.ui.messaging.newconversation

interface NewConversationContentFragment {
    fun isServiceScreen(): Boolean
}
