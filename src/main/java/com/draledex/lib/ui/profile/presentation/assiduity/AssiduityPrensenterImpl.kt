/*
 * Fetches the user's last connection record and exposes it as a UI model.
 * getLastConnexionInformations launches a coroutine that sends the GET_LAST_CONNECTION request.
 * The reply is parsed with Gson, mapped to LastConnexionInformationUI and stored in
 * lastConnexionInformation before the caller's Callback gets true.
 */
package com.draledex.lib.ui.profile.presentation.assiduity

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AssiduityPrensenterImpl(val context: Context): AssiduityPresenter {

    /**
     * Set only after a valid, parseable reply. Because it is lateinit, reading it before the first
     * success throws, and a later failure keeps the old value.
     */
    override lateinit var lastConnexionInformation: LastConnexionInformationUI

    override fun getLastConnexionInformations(callback: Callback<Boolean>) {
        GlobalScope.launch() {
            AssiduityRequestTask().performRequest(AssiduityRequestTask.RequestName.GET_LAST_CONNECTION, null, context, null, arrayOf(), object :
                Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    if (value.isValid) {
                        try {
                            val lastConnexionRespondBodyParsed = Gson().fromJson(value.data as String, LastConnexionRespondeBody::class.java)
                            lastConnexionInformation = getLastConnexionUIFromResponseBody(lastConnexionRespondBodyParsed)

                        } catch (exception: Exception) {
                            Log.e("AssiduityPresenterImpl", "Can't parse response", exception)
                            // A parse failure reports false and returns, so the callback fires
                            // only once even though value.isValid was true.
                            callback.onComplete(false)
                            return
                        }
                    }
                    callback.onComplete(value.isValid)
                }
            })
        }
    }

    fun getLastConnexionUIFromResponseBody(lastConnexionRespondeBody: LastConnexionRespondeBody): LastConnexionInformationUI {
        return LastConnexionInformationUI(lastConnexionRespondeBody.logoutDate, lastConnexionRespondeBody.totalTime)
    }
}
