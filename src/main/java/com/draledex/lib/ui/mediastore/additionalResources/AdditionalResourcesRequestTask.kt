/*
 * Builds service URLs and sends requests through RequestTask on a coroutine launched in
 * GlobalScope, so performRequest returns at once and results arrive only through the callback.
 * Each RequestName pairs an HTTP method with a fixed API path plus the suffix from
 * MessagingUtil.getUrlSuffix. The default prefix ConstConfig.prefixLMSURL is put in front of that
 * path.
 */
package com.draledex.lib.ui.mediastore.additionalResources

import android.content.Context
import com.draledex.lib.ui.messaging.comon.MessagingUtil
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback
import com.brineto.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdditionalResourcesRequestTask {

    fun performRequest(requestName: RequestName,
                       dataBody: String?,
                       context: Context,
                       callback: Callback<RequestResponse>,
                       prefixPath: String = ConstConfig.prefixLMSURL) {
        // GlobalScope ties the coroutine to no lifecycle, so the request keeps running after the
        // caller is gone.
        GlobalScope.launch {
            val requestTask = RequestTask()
            requestTask.performRequest(context, prefixPath + requestName.getUrl(context), dataBody, requestName.methodType, callback)
        }
    }

    enum class RequestName(val urlResourceId: Int, val methodType: RequestTask.MethodType) {
        GET_GLOBAL_EXAM_LINK(R.string.ok, RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, vararg parameters: String): String =
                    "api/V4/globalexam/access-uri" + MessagingUtil.getUrlSuffix(context)
        },
        GET_ORTHODIDACTE_LINK(R.string.ok, RequestTask.MethodType.POST) {
            override fun getUrl(context: Context, vararg parameters: String): String =
                    "api/v3/serviceaccess/activate/ORTHODIDACTE" + MessagingUtil.getUrlSuffix(context)
        },
        POST_REPORT_ORTHODIDACTE(R.string.ok, RequestTask.MethodType.POST) {
            override fun getUrl(context: Context, vararg parameters: String): String =
                    "api/v3/serviceaccess/report/ORTHODIDACTE" + MessagingUtil.getUrlSuffix(context)
        };
        /**
         * Each constant overrides this; the shown overrides ignore parameters and return only
         * their fixed path with the suffix.
         */
        abstract fun getUrl(context: Context, vararg parameters: String): String
    }

    /**
     * Shape Gson fills from the activation response; the presenter reads only url and isActivated.
     */
    data class OrthodidacteActivateResponse(
            val url: String,
            val isActivated: Boolean,
            val accessEndDate: String,
            val autoRedirect: Boolean)
}
