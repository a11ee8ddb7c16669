/*
 * Builds and launches the messaging portal's HTTP requests. Each RequestName constant pairs an
 * HTTP method with a relative path, and performRequest prefixes that path and passes it, with body
 * and callback, to a new RequestTask on a GlobalScope coroutine. InternalServices and SchoolConfig
 * are Gson-mapped data classes.
 */
package com.draledex.lib.ui.messaging.conversationPortal

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.draledex.lib.ui.messaging.comon.MessagingUtil
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConversationPortalRequestTask {

    data class InternalServices(
        val id: Int,
        val code: String,
        val name: String
    )

    data class SchoolConfig(
        val id: Int,
        val telephone: String,
        @SerializedName("PedagoOpenHours")
        val pedagoOpenHours: String,
        @SerializedName("EmailCompta")
        val emailCompta: String?
    )

    companion object {
        val CATEGORY: String = "Internal Service"
    }

    enum class RequestName(val methodType: RequestTask.MethodType) {
        GET_INTERNAL_SERVICE(RequestTask.MethodType.GET) {
            // The path gets a context-dependent suffix from MessagingUtil.getUrlSuffix, and
            // parameters is not read.
            override fun getUrl(context: Context, vararg parameters: String): String =
                "lms/messenger/v1/conversation-objects/internal-services${MessagingUtil.getUrlSuffix(context)}"
        },
        GET_SCHOOL_CONFIG(RequestTask.MethodType.GET) {
            // Fixed path: no suffix is added, and neither context nor parameters is read.
            override fun getUrl(context: Context, vararg parameters: String): String =
                "api/connection/schoolconfig"
        };

        abstract fun getUrl(context: Context, vararg parameters: String): String
    }

    fun performRequest(
        requestName: ConversationPortalRequestTask.RequestName,
        dataBody: String,
        context: Context,
        parameters: Array<String>,
        callback: Callback<RequestResponse>,
        parametre: String?,
        prefixPath: String = ConstConfig.prefixLMSUnified
    ) {
        // launch returns at once, so performRequest never waits; the outcome reaches the caller
        // only through callback, and the coroutine is not cancelled with any caller scope.
        GlobalScope.launch {
            // The strings are joined with no separator, e.g. the default
            // ConstConfig.prefixLMSUnified followed by api/connection/schoolconfig, so the prefix
            // must supply any slash.
            RequestTask().performRequest(context, prefixPath + requestName.getUrl(context), dataBody, requestName.methodType, callback)
        }
    }
}
