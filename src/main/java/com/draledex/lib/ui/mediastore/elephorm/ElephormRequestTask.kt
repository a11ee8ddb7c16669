/*
 * Builds the URL for one of two Elephorm API calls and runs it in a background coroutine through a
 * fresh RequestTask, which hands the response to the caller's callback. The path prefix defaults
 * to ConstConfig.prefixLMSURL and is concatenated directly with the request's path.
 */
package com.draledex.lib.ui.mediastore.elephorm

import android.content.Context
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ElephormRequestTask {

    enum class RequestName(val methodType: RequestTask.MethodType) {
        GET_CATEGORIES(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, vararg parameters: String): String = "api/v2/elephorm/categories"
        },
        GET_TRAININGS(RequestTask.MethodType.GET) {
            // Needs at least one parameter, the subcategory id. With id 42 the path is
            // /api/v2/elephorm/subcategory/42, placed after the prefix.
            override fun getUrl(context: Context, vararg parameters: String): String = "/api/v2/elephorm/subcategory/${parameters[0]}"
        };

        abstract fun getUrl(context: Context, vararg parameters: String): String
    }

    fun performRequest(requestName: RequestName, dataBody: String?, context: Context, parameters: Array<String>, callback: Callback<in RequestResponse>,
                       prefixPath : String = ConstConfig.prefixLMSURL) {
        // Returns at once; the result arrives only through the callback.
        GlobalScope.launch {
            val requestTask = RequestTask()
            requestTask.performRequest(context, "$prefixPath${requestName.getUrl(context, *parameters)}", dataBody, requestName.methodType, callback)
        }
    }
}
