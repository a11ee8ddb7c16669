/*
 * Builds and sends messaging configuration requests off the calling thread. performRequest
 * launches a coroutine in GlobalScope and builds the URL from ConstConfig.prefixLMSUnified, the
 * RequestName's getUrl and the extra parameters. It hands that URL to RequestTask with a null body
 * and the enum's method type, and passes the callback through unchanged. ConfigModel is the shape
 * Gson uses for each entry of the config response.
 */
package com.draledex.lib.ui.messaging.conversationlist

import android.content.Context

import com.draledex.lib.ui.messaging.comon.MessagingUtil
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback
import com.brineto.R

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InboxTabRequestTask {
    companion object{
        val CATEGORY = "Messaging config"
    }
    fun performRequest(
        requestName: RequestName,
        dataBody: String,
        context: Context,
        parameters: Array<String>,
        callback: Callback<in RequestResponse>
    ) {
        GlobalScope.launch {
            // Each parameter is prefixed with "&". For example, ["a=1","b=2"] gives "&a=1&b=2",
            // and an empty array adds nothing.
            val params = parameters.fold("") { acc, param ->
                "$acc&" + param
            }
            RequestTask().performRequest(
                context,
                ConstConfig.prefixLMSUnified + requestName.getUrl(context) + params,
                null,
                requestName.methodType,
                callback)
        }
    }

    data class ConfigModel(
        val name: String?,
        val startConversationLabel: String,
        val messagingType: String?,
        val showFaq: Boolean,
        val tabs: Array<String>,
        val actions: Array<String>,
    )

    enum class RequestName(val urlResourceId: Int, val methodType: RequestTask.MethodType) {
        /**
         * This builds the path "lms/messenger/v1/config" followed by whatever
         * MessagingUtil.getUrlSuffix returns for the context.
         */
        GET_CONFIG(R.string.ok,  RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, vararg parameters: String): String =
                "lms" + "/messenger" +
                        "/v1" +
                        "/config" +
                        MessagingUtil.getUrlSuffix(context)
        };

        abstract fun getUrl(context: Context, vararg parameters: String): String
    }
}
