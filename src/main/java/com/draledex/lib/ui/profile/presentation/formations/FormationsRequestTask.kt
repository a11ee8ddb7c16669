/*
 * Builds the URL for a named request and hands it to RequestTask inside a coroutine. The URL is
 * ConstConfig.prefixLMSUnified, then the enum's getUrl path, then the joined parameters. The HTTP
 * method comes from the enum constant, and the callback is passed to RequestTask unchanged.
 */
package com.draledex.lib.ui.profile.presentation.formations

import android.content.Context
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FormationsRequestTask {
    fun performRequest(
        requestName: RequestName, dataBody: String?, context: Context, endPointParameter: String?,
        parameters: Array<out String>, callback: Callback<in RequestResponse>
    ) {
        GlobalScope.launch {
            var params = ""
            // Parameters are joined with no separator, so ["?a=1", "&b=2"] becomes "?a=1&b=2".
            for (parameter in parameters) params += parameter
            // A null or empty endPointParameter uses getUrl's default "", so both branches reach
            // the same overload.
            if (endPointParameter.isNullOrEmpty()) {
                RequestTask().performRequest(
                    context, ConstConfig.prefixLMSUnified + requestName.getUrl(context) + params,
                    dataBody, requestName.methodType, callback
                )
            } else {
                RequestTask().performRequest(
                    context, ConstConfig.prefixLMSUnified + requestName.getUrl(context, endPointParameter) + params,
                    dataBody, requestName.methodType, callback
                )
            }
        }
    }

    enum class RequestName(val methodType: RequestTask.MethodType) {
        GET_TRAININGS(RequestTask.MethodType.GET) {
            // The fixed path ignores both endPointParameter and parameters.
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String): String {
                return "/lms/user/profile/trainings"
            }
        };

        abstract fun getUrl(context: Context, endPointParameter: String = "", vararg parameters: String): String
    }
}
