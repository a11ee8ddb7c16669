/*
 * Builds relative endpoint URLs for profile certificate downloads and for the convocation and
 * training lists, then sends them without blocking through RequestTask. Each enum constant pairs a
 * method type, GET for lists and GET_BYTES for files, with a URL builder that reads positional
 * parameters, and performRequest adds the prefix and passes the result to the callback.
 */
package com.draledex.lib.ui.profile.presentation.downloadFilesScreen

import android.content.Context
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadFilesScreenRequestTask {

    /**
     * getUrl reads parameters by position, so a call with too few items throws an index exception.
     */
    enum class RequestName (val methodType: RequestTask.MethodType){
        /**
         * parameters[0] is the promotion and parameters[1] the language code; for example ("12",
         * "fr") gives "api/profile/trainingCertificate?promotion=12&languageCode=fr".
         */
        GET_TRAINING_CERTIFICATE(RequestTask.MethodType.GET_BYTES) {
            override fun getUrl(context: Context, vararg parameters: String) =
                "api/profile/trainingCertificate?promotion=${parameters[0]}&languageCode=${parameters[1]}"
        },
        GET_SCHOOL_CERTIFICATE(RequestTask.MethodType.GET_BYTES)  {
            override fun getUrl(context: Context, vararg parameters: String) =
                 "api/profile/schoolCertificate?promotion="+parameters[0]+"&languageCode="+parameters[1]
        },
        GET_EXAM_CERTIFICATE_LIST(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, vararg parameters: String) = "lms/user/convocation"
        },
        /**
         * parameters[0] becomes a path segment, so "7" gives "lms/user/convocation/7/file".
         */
        GET_EXAM_CERTIFICATE(RequestTask.MethodType.GET_BYTES) {
            override fun getUrl(context: Context, vararg parameters: String) =
                "lms/user/convocation/${parameters[0]}/file"
        },
        GET_TRAININGS(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, vararg parameters: String) = "lms/user/profile/trainings"
        },
        ;
        abstract fun getUrl(context: Context, vararg parameters: String): String
    }
    fun performRequest(
        requestName: RequestName,
        dataBody: String,
        context: Context,
        parameters: Array<String>,
        callback: Callback<in RequestResponse>,
        prefixPath: String = ConstConfig.prefixLMSUnified

    ) {
        // GlobalScope ties the request to no lifecycle, and this method returns before the request
        // completes.
        GlobalScope.launch {
            var extraParams = ""
            for (element in parameters) {
                extraParams += "&${element}"
            }
            // The full URL is prefixPath followed by the relative path, with
            // ConstConfig.prefixLMSUnified as the default prefix.
            RequestTask().performRequest(
                context = context,
                urlString = prefixPath + requestName.getUrl(context,*parameters),
                dataBody = dataBody,
                methodType = requestName.methodType,
                callback = callback
            )
        }
    }

}
