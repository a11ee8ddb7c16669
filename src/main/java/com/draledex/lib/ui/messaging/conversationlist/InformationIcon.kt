/*
 * Enumerates icon kinds, with NONE included; the constants carry no data beyond their names.
 */
package com.draledex.lib.ui.messaging.conversationlist

enum class InformationIcon {
    HANDICAP_WHEELCHAIR,
    HANDICAP_AUTISM,
    HANDICAP_DEF,
    HANDICAP_BLIND,
    TO_TREAT,
    TREATING,
    TREATED,
    ATTACHMENT,
    NONE,
}
