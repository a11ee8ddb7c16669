/*
 * Four outcomes a load or search reports, including last page and ignored result.
 */
package com.draledex.lib.ui.messaging.conversationlist

enum class CompletionStatus {
    VALID,
    ERROR,
    WAS_LAST_PAGE,
    IGNORE_RESULT
}
