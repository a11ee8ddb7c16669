package com.draledex.lib.ui.login.main

import com.draledex.module_features_base.utils.Callback

/**
 * Login operations that report through callbacks; after a failed credential login, errorMessage
 * holds the text to show.
 */
interface LoginPagePresenter {
    /**
     * Only set by postCredentials, and only when the login fails.
     */
    var errorMessage: String

    /**
     * Request to login with mail and password.
     * @param mail: string mail user
     * @param password: string password user
     * @param callback : Callback called on completed.
     */
    fun postCredentials(mail: String, password: String, callback: Callback<in Boolean>)

    /**
     * Request to impersonate a user with his mail, without the need of his password.
     * @param mailImpersonate: string mail used to impersonate
     * @param callback : Callback called on completed.
     */
    fun postImpersonate(mailImpersonate: String, callback: Callback<in Boolean>)

    /**
     * Entry point when users are authentified : all the different processes of synchronisation start here.
     * @param callback : Callback notified of each loading step.
     */
    fun loadUserData(callback: Callback<in LoginPagePresenterImpl.LoadingResult>): Unit
}
