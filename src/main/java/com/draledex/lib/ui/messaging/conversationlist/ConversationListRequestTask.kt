/*
 * Maps each conversation list operation to an endpoint path and an HTTP method, builds the full
 * URL and passes the request to RequestTask from a coroutine. A caller picks a RequestName, gives
 * the body as a string along with extra query parameters, and gets the answer through its
 * callback. The companion turns the screen's conversation filter type into a RequestFilter.
 */
package com.draledex.lib.ui.messaging.conversationlist

import android.content.Context
import com.draledex.lib.ui.messaging.comon.MessagingUtil
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback
import com.brineto.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConversationListRequestTask {

    companion object {
        val CATEGORY = "Conversation list"

        /**
         * Null gives null, so a caller may ask for no filter; each type becomes an Equal filter on
         * MessagingType whose value is the type's own name, e.g. BetweenStudents gives value
         * "BetweenStudents".
         */
        fun getConversationFilter(conversationFilterType: ConversationFilterType?): RequestFilter? {
            return if (conversationFilterType == null)
                null
            else
                when (conversationFilterType) {
                    ConversationFilterType.BetweenStudents -> {
                        RequestFilter(filterName = "MessagingType", value = "BetweenStudents", operator = "Equal")
                    }
                    ConversationFilterType.FormatorOrOfficialIncluded -> {
                        RequestFilter(filterName = "MessagingType", value = "FormatorOrOfficialIncluded", operator = "Equal")
                    }
                }
        }
    }

    /**
     * Each constant carries its HTTP method; only GET_UNREAD_MESSAGES reads its path from
     * urlResourceId, while the others write theirs directly in getUrl.
     */
    enum class RequestName(val urlResourceId: Int, val methodType: RequestTask.MethodType) {
        GET_CONVERSATIONS(urlResourceId = R.string.ok, methodType = RequestTask.MethodType.POST) {
            override fun getUrl(context: Context, vararg parameters: String?): String {
                return "lms/messenger/v1/conversations/get${MessagingUtil.getUrlSuffix(context)}"
            }
        },
        GET_CONTACTS(urlResourceId = R.string.ok, methodType = RequestTask.MethodType.POST) {
            override fun getUrl(context: Context, vararg parameters: String?): String {
                return "lms/messenger/v1/contacts/get${MessagingUtil.getUrlSuffix(context)}"
            }
        },
        GET_UNREAD_MESSAGES(urlResourceId = com.draledex.R.string.LMS_GET_UNREAD_MESSAGES, methodType = RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, vararg parameters: String?): String {
                return "${context.getString(urlResourceId)}${MessagingUtil.getUrlSuffix(context)}"
            }
        },
        PATCH_ARCHIVE_CONVERSATIONS(urlResourceId = R.string.ok, methodType = RequestTask.MethodType.PATCH) {
            override fun getUrl(context: Context, vararg parameters: String?): String {
                return "lms/messenger/v1/conversations/is-archived${MessagingUtil.getUrlSuffix(context)}"
            }
        },
        PATCH_CONVERSATION_READING_STATUS(urlResourceId = R.string.ok, methodType = RequestTask.MethodType.PATCH) {
            override fun getUrl(context: Context, vararg parameters: String?): String {
                return "lms/messenger/v1/conversations/reading-status${MessagingUtil.getUrlSuffix(context)}"
            }
        },
        PATCH_CONVERSATIONS_STATUS(urlResourceId = R.string.ok, methodType = RequestTask.MethodType.PATCH) {
            override fun getUrl(context: Context, vararg parameters: String?): String {
                return "lms/messenger/v1/conversations/status${MessagingUtil.getUrlSuffix(context)}"
            }
        };

        abstract fun getUrl(context: Context, vararg parameters: String?): String
    }

    /**
     * Returns at once. The request is launched in GlobalScope, so it is not cancelled when the
     * calling screen closes, and RequestTask invokes the callback.
     */
    fun performRequest(requestName: RequestName, dataBody: String, context: Context, parameters: Array<String>, callback: Callback<in RequestResponse>) {
        GlobalScope.launch {
            var suffix = ""
            // Each parameter is appended after an ampersand as given, with no encoding, e.g.
            // ["page=2", "size=20"] gives "&page=2&size=20"; an empty array adds nothing.
            parameters
                .forEach { suffix += "&" + it }
            val requestTask = RequestTask()
            // The full URL is the prefix, then the path from getUrl ending in the messaging
            // suffix, then the parameters; a new RequestTask gets it with the body, method and
            // callback unchanged.
            requestTask.performRequest(context, "${ConstConfig.prefixLMSUnified}${requestName.getUrl(context, *parameters)}$suffix", dataBody, requestName.methodType, callback)
        }
    }
}
