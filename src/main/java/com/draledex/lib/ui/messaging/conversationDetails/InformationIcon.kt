/*
 * Icon kinds a header can show: four HANDICAP_ entries and ATTACHMENT.
 */
package com.draledex.lib.ui.messaging.conversationDetails

enum class InformationIcon {
    HANDICAP_WHEELCHAIR,
    HANDICAP_AUTISM,
    HANDICAP_DEF,
    HANDICAP_BLIND,
    ATTACHMENT
}
