package com.draledex.lib.ui.login.forgottenPassword

import android.content.Context

import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Builds request urls and passes them to RequestTask outside the caller's thread.
 */
class ForgottenPasswordRequestTask {

    /**
     * Enumeration containing all the request url.
     */
    enum class RequestName(val methodType: RequestTask.MethodType) {
        POST_RESET_PASSWORD(RequestTask.MethodType.POST) {
            override fun getUrl(context: Context, vararg parameters: String): String {
                return "api/v2/connection/sendresetpasswordemail"
            }
        },
        ;
        /**
         * Each entry supplies its own path. Context and parameters are there for entries whose
         * path needs them; POST_RESET_PASSWORD ignores both.
         */
        abstract fun getUrl(context: Context, vararg parameters: String) : String
    }

    /**
     * Function to perform a request to server.
     * @param requestName : Name of the request. (see enumeration "RequestName" for more details)
     * @param dataBody : Data to send in json format.
     * @param context : Context used by the request.
     * @param parameters : String varargs value containing parameters to give in the url.
     * @param callback : Callback called on completed.
     * @param prefixPath : optional String prefix prepended to the request url.
     */
    fun performRequest(requestName: RequestName, dataBody: String, context : Context, vararg parameters: String, callback: Callback<in RequestResponse>, prefixPath: String = ConstConfig.prefixLMSURL) {
        // The request runs in a coroutine, so performRequest returns before the callback fires,
        // and the callback may run on a background thread.
        GlobalScope.launch {
            val requestTask = RequestTask()
            // The url is prefixPath followed directly by the entry's path, so prefixPath must end
            // with any separator the path needs.
            val url = prefixPath + requestName.getUrl(context, *parameters)
            requestTask.performRequest(context, url, dataBody, requestName.methodType, callback)
        }
    }
}
