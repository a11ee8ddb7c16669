package com.draledex.lib.ui.messaging.newconversation

/**
 * Reports contact list changes so the page can update its displayed contacts.
 */
interface ContactChangeListener {
    /**
     * add a contact and display it on page content.
     * @return true if contact have been added, otherwise false
     */
    fun onContactAdded(): Boolean

    /**
     * remove a contact and display it on page content.
     * @return true if contact have been removed, otherwise false
     */
    fun onContactRemoved(): Boolean
}
