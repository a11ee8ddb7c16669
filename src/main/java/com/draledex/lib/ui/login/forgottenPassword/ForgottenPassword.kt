package com.draledex.lib.ui.login.forgottenPassword

import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback

/**
 * The callback receives the server's answer to the reset request.
 */
interface ForgottenPassword
{
    /** Sends this function's [email] to the server to reset the user's password. */
    fun sendResetPassword(email: String, callback: Callback<RequestResponse>)
}
