/*
 * Sends the reset request: the email is serialized with Gson and posted through this presenter's
 * own request task. The caller's callback is passed straight through, so the fragment receives the
 * RequestResponse unchanged.
 */
package com.draledex.lib.ui.login.forgottenPassword

import android.content.Context
import com.google.gson.Gson
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback

class ForgottenPasswordPresenterImpl(val context: Context) :
    ForgottenPassword {
    private val requestTask: ForgottenPasswordRequestTask = ForgottenPasswordRequestTask()

    override fun sendResetPassword(email: String, callback: Callback<RequestResponse>) {
        val body = Gson().toJson(email)
        requestTask.performRequest(
            requestName = ForgottenPasswordRequestTask.RequestName.POST_RESET_PASSWORD,
            dataBody = body,
            context = context,
            callback = callback,
            parameters = *arrayOf()
        )
    }
}
