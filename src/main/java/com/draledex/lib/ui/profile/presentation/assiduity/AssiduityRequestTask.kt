/*
 * Builds and sends the profile assiduity requests. performRequest launches a coroutine that joins
 * the extra parameters and takes the path from the RequestName entry. It then hands the prefix
 * plus path, the body, the HTTP method and the Callback to RequestTask, and the caller does not
 * wait.
 */
package com.draledex.lib.ui.profile.presentation.assiduity

import android.content.Context
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AssiduityRequestTask {

    fun performRequest(requestName: RequestName, dataBody: String?, context: Context, endPointParameter: String?, parameters: Array<String>, callback: Callback<RequestResponse>) {

        GlobalScope.launch {
            // Parameters are joined with no separator, so each one must carry its own "?" or "&":
            // ["?a=1", "&b=2"] gives "?a=1&b=2", and an empty array adds nothing.
            var parametersString = ""
            for (parameterString in parameters)
                parametersString += parameterString

            // A null or empty endPointParameter falls back to getUrl's default of an empty string.
            if (!endPointParameter.isNullOrEmpty()) {
                RequestTask().performRequest(context, ConstConfig.prefixLMSURL + requestName.getUrl(context, endPointParameter) + parametersString, dataBody, requestName.methodType, callback)
            }
            else {
                RequestTask().performRequest(context, ConstConfig.prefixLMSURL + requestName.getUrl(context) + parametersString, dataBody, requestName.methodType, callback)
            }
        }
    }

    enum class RequestName constructor(val methodType: RequestTask.MethodType){
        //------------------------------------------------------------------------------------------
        //  GETS REQUEST
        //------------------------------------------------------------------------------------------
        GET_LAST_CONNECTION(RequestTask.MethodType.GET) {
            // Ignores endPointParameter and parameters, so GET_LAST_CONNECTION always resolves to
            // this one path.
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String ): String {
                return "api/profile/getLastConnection"
            }
        };
        //------------------------------------------------------------------------------------------

        abstract fun getUrl(context: Context, endPointParameter: String = "", vararg parameters: String ): String
    }

}
