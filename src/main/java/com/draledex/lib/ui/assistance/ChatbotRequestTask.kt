/*
 * Builds and sends the HTTP requests for the chat feature. performRequest launches a coroutine and
 * joins the extra parameters into one string. It then asks the RequestName for its path, with or
 * without an endpoint parameter. Finally it passes the unified LMS prefix plus path plus
 * parameters, the body, the HTTP method and the callback to RequestTask. RequestName pairs each
 * endpoint with its HTTP method and its own path builder.
 */
package com.draledex.lib.ui.assistance

import android.content.Context

import com.draledex.lib.ui.messaging.comon.MessagingUtil
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChatbotRequestTask {
    fun performRequest(
        requestName: ChatbotRequestTask.RequestName,
        dataBody: String?, context: Context, endPointParameter: String?, parameters: Array<String>, callback: Callback<RequestResponse>
    ) {
        GlobalScope.launch {
            // Parameters are joined with no separator, so callers must include their own ? and &
            // characters. For example, "?a=1" and "&b=2" become "?a=1&b=2".
            var urlParams = ""
            for (e in parameters) {
                urlParams += e
            }
            // Effectue la requête avec les paramètres de fin de l'url specifié
            if (endPointParameter!=null && endPointParameter.isNotEmpty()) {
                RequestTask().performRequest(
                    context, ConstConfig.getPrefixLMSUnified() + requestName.getUrl(
                        context, endPointParameter
                    ) + urlParams, dataBody, requestName.getMethodType(), callback
                )
            } else {
                // Effectue la requête
                RequestTask().performRequest(
                    context, ConstConfig.getPrefixLMSUnified() + requestName.getUrl(
                        context
                    ) + urlParams, dataBody, requestName.getMethodType(), callback
                )
            }
        }
    }

    /**
     * The HTTP method given to each constant is stored in methodType by the init block.
     */
    enum class RequestName constructor(methodType: RequestTask.MethodType) {
        //Get the student's general enrollment infos
        GET_GENERAL_INFOS(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String?): String {
                // The path comes only from fixed text plus MessagingUtil's suffix. Both branches
                // of performRequest therefore give the same path for this entry.
                return "enrollment/v1/user-enrollments/general-infos" + MessagingUtil.getUrlSuffix(
                    context
                )
            }
        };

        private val methodType: RequestTask.MethodType

        /**
         * Every constant must override this; the endpoint parameter defaults to an empty string.
         */
        abstract fun getUrl(context: Context, endPointParameter: String = "", vararg parameters: String?): String

        init {
            this.methodType = methodType
        }

        fun getMethodType(): RequestTask.MethodType {
            return methodType
        }
    }
}
