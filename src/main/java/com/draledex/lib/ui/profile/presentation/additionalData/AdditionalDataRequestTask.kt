/*
 * Maps each profile additional-data endpoint to an HTTP method and a relative path, and sends
 * requests to them on a background coroutine. A caller picks a RequestName and passes an optional
 * body, an optional id for the path and extra suffix strings. performRequest joins
 * ConstConfig.prefixLMSUnified, the path and the suffixes into the URL, then hands everything to a
 * new RequestTask. The call returns at once because the work runs inside GlobalScope.launch, so
 * the result reaches the caller only through the callback.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

import android.content.Context

import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdditionalDataRequestTask {

    /**
     * Each constant pairs a fixed HTTP method with its own getUrl; every getUrl ignores context
     * and parameters.
     */
    enum class RequestName(val methodType: RequestTask.MethodType) {
        GET_DEGREES(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String) : String {
                return "lms/user/degree/list"
            }
        },
        GET_PROFESSIONAL_EXPERIENCE_CONTRACTS(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String) : String {
                return "lms/user/professionalexperience/contractType/list"
            }
        },
        GET_USER_PROFESSIONAL_EXPERIENCES(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String) : String {
                return "lms/user/professionalexperience/list"
            }
        },
        POST_USER_PROFESSIONAL_EXPERIENCE(RequestTask.MethodType.POST) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String) : String {
                return "lms/user/professionalexperience"
            }
        },
        PUT_USER_PROFESSIONAL_EXPERIENCE(RequestTask.MethodType.PUT) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String) : String {
                // Only the PUT and DELETE experience paths embed endPointParameter; an id of 42
                // yields lms/user/professionalexperience/42.
                return "lms/user/professionalexperience/$endPointParameter"
            }
        },
        DELETE_USER_PROFESSIONAL_EXPERIENCE(RequestTask.MethodType.DELETE) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String) : String {
                return "lms/user/professionalexperience/$endPointParameter"
            }
        },
        /**
         * PUT and GET last-study infos share one path and differ only by method.
         */
        PUT_USER_LAST_STUDY_INFOS(RequestTask.MethodType.PUT) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String) : String {
                return "lms/user/profile/lateststudyinfos"
            }
        },
        GET_USER_LAST_STUDY_INFOS(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String) : String {
                return "lms/user/profile/lateststudyinfos"
            }
        }
        ;

        /**
         * endPointParameter defaults to an empty string, which the else branch of performRequest
         * relies on.
         */
        abstract fun getUrl(context: Context, endPointParameter: String = "", vararg parameters: String) : String
    }

    /**
     * params are appended with no separator, so "?a=1" and "&b=2" become "?a=1&b=2"; callers must
     * supply their own delimiters.
     */
    fun performRequest(requestName: RequestName, body: String?, context: Context, inputItem: String?, params: Array<String>, callback: Callback<in RequestResponse>) {
        GlobalScope.launch {
            // All parameters are concatenated and appended to the end of the URL
            var joinedParameters = ""
            for (parameter in params) {
                joinedParameters += parameter
            }

            // A null or empty inputItem falls back to the default, so PUT and DELETE would
            // then end in a trailing slash.
            if (!inputItem.isNullOrEmpty()) {
                RequestTask().performRequest(
                    context,
                    ConstConfig.prefixLMSUnified + requestName.getUrl(context, inputItem) + joinedParameters,
                    body, requestName.methodType, callback)
            } else {
                // A new RequestTask is created for each call; none is reused.
                RequestTask().performRequest(
                    context,
                    ConstConfig.prefixLMSUnified + requestName.getUrl(context) + joinedParameters,
                    body, requestName.methodType, callback)

            }
        }
    }
}
