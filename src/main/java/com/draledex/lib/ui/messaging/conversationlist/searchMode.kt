/*
 * Two search modes, NAME and OBJECT.
 */
package com.draledex.lib.ui.messaging.conversationlist

enum class searchMode{
    NAME,OBJECT
}
