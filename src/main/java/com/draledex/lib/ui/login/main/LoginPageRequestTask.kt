/*
 * Sends requests to a fixed set of server endpoints and defines the data shapes used for logging
 * in. A caller picks a RequestName and passes a body, optional string parameters and a callback to
 * performRequest. It launches a coroutine that builds the URL from the prefix, the endpoint's own
 * path and the parameters. It then hands the URL, body and HTTP method to RequestTask, which
 * delivers the outcome to the callback.
 */
package com.draledex.lib.ui.login.main

import android.content.Context

import com.draledex.lib.ui.messaging.comon.MessagingUtil
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback
import com.brineto.R

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginPageRequestTask {
    companion object {
        val CATEGORY = "Login"
    }

    data class LogInSuccessResponseModel(
        val userId: Int,
        val token: String,
        val isAlreadyConnected: Boolean,
    )

    data class LogInErrorResponseModel(
        val errorCode: String,
        val success: Boolean,
        val message: String
    )

    data class LoginRequestBody(
        val email: String,
        val password: String,
    )

    /**
     * Each constant supplies its own path through getUrl, and its methodType is passed to
     * RequestTask unchanged.
     */
    enum class RequestName(val urlResourceId: Int, val methodType: RequestTask.MethodType) {
        POST_CREDENTIALS(R.string.ok, RequestTask.MethodType.POST) {
            override fun getUrl(context: Context, vararg parameters: String): String {
                return "api/connection/authconnected/${MessagingUtil.getUrlSuffix(context)}"
            }
        },
        POST_IMPERSONATE(R.string.ok, RequestTask.MethodType.POST) {
            override fun getUrl(context: Context, vararg parameters: String): String {
                return "api/v2/connection/impersonate/?email=${parameters[0]}"
            }
        },
        GET_USERS_OFFICIAL(R.string.ok, RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, vararg parameters: String): String {
                return "api/v3/contacts/officialusers${MessagingUtil.getUrlSuffix(context)}"
            }
        },
        GET_FORUM_CATEGORY(R.string.ok, RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, vararg parameters: String): String {
                return "api/forum/categories${MessagingUtil.getUrlSuffix(context)}"
            }
        },
        GET_MY_PROFILE(R.string.ok, RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, vararg parameters: String): String {
                return "api/v2/profile/me${MessagingUtil.getUrlSuffix(context)}"
            }
        },
        GET_INIT(R.string.ok, RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, vararg parameters: String): String {
                return "api/connection/init${MessagingUtil.getUrlSuffix(context)}"
            }
        },
        GET_COURSES(R.string.ok, RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, vararg parameters: String): String {
                return "api/v3/courses/parcours${MessagingUtil.getUrlSuffix(context)}"
            }
        };

        /**
         * Receives the same varargs given to performRequest, so the constants here can either use
         * the parameters or ignore them.
         */
        abstract fun getUrl(context: Context, vararg parameters: String): String
    }


    /**
     * Returns at once, before any network work; the result arrives only through the callback.
     * GlobalScope is not tied to any lifecycle, so the request keeps running after the caller goes
     * away.
     */
    @DelicateCoroutinesApi
    fun performRequest(
        requestName: RequestName,
        dataBody: String,
        context: Context,
        vararg parameters: String,
        callback: Callback<in RequestResponse>,
        prefixPath: String = ConstConfig.prefixLMSURL
    ) {

        GlobalScope.launch{
            // Every parameter is also appended to the URL as "&value"
            val finalParam = parameters.run {
                // With no parameters this stays empty and nothing is appended. The parameters
                // ["x", "y"] give "&x&y".
                var finalParam = ""
                forEach {
                    finalParam += "&$it"
                }
                finalParam
            }
            // The prefix, path and parameter string are joined with no separator or encoding
            // added, so each piece must already be in URL form.
            RequestTask().performRequest(
                context = context,
                urlString = prefixPath + requestName.getUrl(
                    context,
                    *parameters
                ) + finalParam,
                dataBody = dataBody,
                methodType = requestName.methodType,
                callback = callback
            )
        }


    }
}
