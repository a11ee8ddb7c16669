package com.draledex.lib.ui.messaging.newconversation

/**
 * Result of validating a page when its button is pressed.
 */
enum class CompletionStatus {

    /**
     * Use this constant to inform that the page is valid
     */
    VALID,

    /**
     * Use this constant to inform that the page is not valid. The user for instance must correct informations before trying again.
     */
    ERROR,

    /**
     * Use this constant to inform that the page is saved and that you don't need to GET or POST any data after clicking on the button.
     */
    WAS_LAST_PAGE

}
