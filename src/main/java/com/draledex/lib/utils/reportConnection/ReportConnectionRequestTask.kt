package com.draledex.lib.utils.reportConnection

import android.content.Context
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Execute requests linked to the connection reports.
 * Simplification of the [RequestTask] (to use the niche of the connection reports).
 */

class ReportConnectionRequestTask {

    /**
     * This enumerate all value to build all the corresponding request.
     *
     * @property methodType [RequestTask.MethodType] : Type of request task method used.
     */
    enum class RequestName(val methodType: RequestTask.MethodType) {
        /**
         * Both entries ignore endPointParameter and parameters and return a fixed path;
         * performRequest adds the prefix and any parameters.
         */
        SEND_REPORT_APP_CONNECTION(RequestTask.MethodType.POST) {
            /**
             * Get the request url.
             * @see RequestName.getUrl
             */
            override fun getUrl(
                context: Context,
                endPointParameter: String,
                vararg parameters: String
            ): String {
                // This path is relative and only becomes a full URL once ConstConfig.prefixLMSURL
                // is put in front of it.
                return "api/connection/SetTimeReportConnection"
            }
        },
        SEND_REPORT_COURSE_CONNECTION(RequestTask.MethodType.POST) {
            /**
             * Get the request url.
             * @see RequestName.getUrl
             */
            override fun getUrl(
                context: Context,
                endPointParameter: String,
                vararg parameters: String
            ): String {
                return "api/courses/AddReportActivity"
            }
        };

        /**
         * Get the complete Url for the specified request (name).
         *
         * @param context : The [Context] to manage the url (must be exceptionally the application context).
         * @param parameters : For URL with parameters, pass those here in concatenated order.
         */
        abstract fun getUrl(
            context: Context,
            endPointParameter: String = "",
            vararg parameters: String
        ): String
    }

    /**
     * This method performs and manages the encoded RequestTask.
     * It uses the [RequestTask.performRequest] method to do a data request from the server.
     *
     * @param requestName [RequestName] : Name of the request to perform
     * @param endPointParameter [String] : To be added to the BASE_URL for specific requests
     * @param context The [Context] to manage the url. (must be exceptionally the application context)
     * @param parameters [Array] of [String] : To format the request with, each element must be parsed in URL order.
     * @param callback [Callback] of [RequestResponse] : To manage the server output.
     */
    fun performRequest(
        requestName: RequestName,
        dataBody: String?,
        context: Context,
        endPointParameter: String?,
        parameters: Array<String>,
        callback: Callback<RequestResponse>
    ) {
        // The request always runs inside a new GlobalScope coroutine, so the callback arrives on a
        // coroutine thread, not on the caller's thread.
        GlobalScope.launch {
            var parametersToString = ""
            // Parameters are joined with no separator and appended after the path; ["a","b"] gives
            // "...ab", so each element must carry its own "/" or "?" as needed.
            parameters.map { parametersToString += it }
            // endPointParameter is passed to getUrl only when it is non-empty; otherwise getUrl
            // uses its default of "", so null and "" lead to the same URL.
            if (!endPointParameter.isNullOrEmpty()) {
                RequestTask().performRequest(
                    context = context,
                    urlString = ConstConfig.prefixLMSURL +
                            requestName.getUrl(context, endPointParameter) + parametersToString,
                    methodType = requestName.methodType,
                    dataBody = dataBody,
                    callback = callback
                )
            } else {
                RequestTask().performRequest(
                    context = context,
                    urlString = ConstConfig.prefixLMSURL +
                            requestName.getUrl(context) + parametersToString,
                    methodType = requestName.methodType,
                    dataBody = dataBody,
                    callback = callback
                )
            }
        }
    }
}
