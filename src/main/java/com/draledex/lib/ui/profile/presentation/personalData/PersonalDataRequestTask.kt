/*
 * Builds and sends profile requests for personal data, handicaps, countries and time zones, and
 * declares data classes named for those same resources. Each RequestName entry pairs an HTTP
 * method with a relative path. performRequest launches a coroutine in GlobalScope and builds the
 * full URL from ConstConfig.prefixLMSUnified, that path and any extra segments. It then hands the
 * request to a new RequestTask together with the caller's callback, so the call returns at once
 * and the result arrives only through the callback.
 */
package com.draledex.lib.ui.profile.presentation.personalData

import android.content.Context
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PersonalDataRequestTask {

    /**
     * Every getUrl ignores context and the vararg parameters; only GET_TIME_ZONE_FOR_COUNTRY reads
     * endPointParameter.
     */
    enum class RequestName(val methodType: RequestTask.MethodType) {
        GET_PERSONAL_INFOS(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String): String {
                return "lms/user/profile/personalinfos"
            }
        },
        GET_HANDICAPS_INFOS(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String): String {
                return "lms/user/profile/handicapsinfos"
            }
        },
        GET_COUNTRY_LIST(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String): String {
                return "lms/user/profile/countryList"
            }
        },
        /**
         * With endPointParameter "abc" the path becomes "lms/user/profile/timezoneList/abc".
         */
        GET_TIME_ZONE_FOR_COUNTRY(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String): String {
                return "lms/user/profile/timezoneList/$endPointParameter"
            }
        },
        PUT_TEMPORARY_TIMEZONE(RequestTask.MethodType.PUT) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String): String {
                return "lms/user/profile/actualLocation"
            }
        },
        /**
         * Shares its path with GET_HANDICAPS_INFOS, and only methodType tells the two requests
         * apart.
         */
        PATCH_HANDICAP_INFOS(RequestTask.MethodType.PATCH) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String): String {
                return "lms/user/profile/handicapsinfos"
            }
        },
        GET_HANDICAP_LIST(RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String, vararg parameters: String): String {
                return "lms/user/handicap/list"
            }
        };

        /**
         * The "" default lets performRequest call getUrl(context) with no extraValue, while the
         * override still receives a non-null String.
         */
        abstract fun getUrl(context: Context, endPointParameter: String = "", vararg parameters: String): String
    }

    /**
     * dataBody and callback pass unchanged to RequestTask, and requestName supplies both the path
     * and the HTTP method.
     */
    fun performRequest(requestName: RequestName, dataBody: String?, context: Context, extraValue: String?, parameters: Array<String>, callback: Callback<RequestResponse>) {
        GlobalScope.launch {
            // Extra path segments are appended as-is after the endpoint url
            var parametersPath = ""
            // Segments are joined with no separator, so ["/a", "?b=1"] yields "/a?b=1" and callers
            // must supply their own slashes. An empty array adds nothing.
            for (parameter in parameters)
                parametersPath += parameter

            // A null or empty extraValue falls back to getUrl's default "", so
            // GET_TIME_ZONE_FOR_COUNTRY would then end in a trailing slash with no segment.
            if (extraValue.isNullOrEmpty())
                // Both branches build prefix + path + parametersPath and differ only in whether
                // extraValue reaches getUrl.
                RequestTask().performRequest(context, ConstConfig.prefixLMSUnified + requestName.getUrl(context) + parametersPath, dataBody, requestName.methodType, callback)
            else
                RequestTask().performRequest(context, ConstConfig.prefixLMSUnified + requestName.getUrl(context, extraValue) + parametersPath, dataBody, requestName.methodType, callback)
        }
    }

    //PERSONAL INFOS
    data class PersonalInfosDataBody(
        val actualLocation: ActualLocationDataBody?,
        val address: AddressDataBody?,
        val birthDate: String,
        val birthName: Any,
        val birthPlace: String,
        val civility: String,
        val emailAddress: String,
        val firstName: String,
        val lastName: String,
        val nationality: String,
        val phoneNumber: String,
        val pseudo: String,
        val timezone: String)

    /**
     * Held in PersonalInfosDataBody.actualLocation, which is nullable, so a PersonalInfosDataBody
     * can exist without one.
     */
    data class ActualLocationDataBody(val countryCode: String,
                                      val timezoneId: String)

    /**
     * Held in PersonalInfosDataBody.address, which is also nullable, while every field inside it
     * is non-null.
     */
    data class AddressDataBody(val city: String,
                               val complement: String,
                               val country: String,
                               val postCode: String,
                               val streetName: String,
                               val streetNumber: String,
                               val streetType: String)


    //HANDICAPS
    data class HandicapsInfosDataBody(val consentGiven: Boolean?,
                                      val document: DocumentDataBody?,
                                      val handicaps: List<HandicapDataBody>?)

    /**
     * Unlike the personal-info classes, every field here is nullable, as in HandicapDataBody and
     * HandicapsInfosDataBody.
     */
    data class DocumentDataBody(val name: String?,
                                val proofDocumentTypeCode: String?,
                                val url: String?)

    /**
     * Elements of HandicapsInfosDataBody.handicaps, each identified by a nullable code and name.
     */
    data class HandicapDataBody(val code: String?,
                                val name: String?)

    //COUNTRY LIST
    data class CountryDataBody(val code: String,
                               val name: String)

    //TIMEZONE LIST
    data class TimeZoneDataBody(val id: String,
                                val name: String)


}
