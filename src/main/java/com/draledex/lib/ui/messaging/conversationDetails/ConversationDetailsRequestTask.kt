/*
 * Builds and sends the messenger conversation requests. Each RequestName entry pairs an HTTP
 * method with a relative path from its own getUrl. performRequest joins prefixPath, that path and
 * an ampersand tail made from the parameters, then passes the URL to RequestTask. The companion
 * turns an optional ConversationFilterType into a RequestFilter on MessagingType.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import android.content.Context
import com.draledex.lib.ui.messaging.comon.MessagingUtil
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.module_features_base.utils.Callback
import com.brineto.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConversationDetailsRequestTask {

    companion object {
        val CATEGORY = "Conversation list"
        /**
         * A null input gives null, meaning no filter. Otherwise each value maps to an Equal filter
         * whose value is the enum name, e.g. BetweenStudents gives "BetweenStudents".
         */
        fun getConversationFilter(conversationFilterType: ConversationFilterType?): RequestFilter? {
            return if (conversationFilterType == null)
                null
            else
                when(conversationFilterType) {
                    ConversationFilterType.BetweenStudents -> {
                        RequestFilter(filterName = "MessagingType", value = "BetweenStudents", operator = "Equal")
                    }
                    ConversationFilterType.FormatorOrOfficialIncluded -> {
                        RequestFilter(filterName = "MessagingType", value = "FormatorOrOfficialIncluded", operator = "Equal")
                    }
                }
        }
    }

    enum class RequestName(val urlResourceId: Int, val methodType: RequestTask.MethodType) {
        GET_CONVERSATION_DETAILS(urlResourceId = R.string.ok, methodType = RequestTask.MethodType.GET) {
            override fun getUrl(context: Context, vararg parameters: String?): String {
                // Reads parameters[0], so at least one parameter must be passed; a null first
                // entry leaves the segment after conversations/ empty.
                return "lms/messenger/v1/conversations/${parameters[0]?:""}${MessagingUtil.getUrlSuffix(context)}"
            }
        },
        GET_MESSAGES(urlResourceId = R.string.ok, methodType = RequestTask.MethodType.POST) {
            override fun getUrl(context: Context, vararg parameters: String?): String {
                return "lms/messenger/v1/conversations/${parameters[0]?:""}/messages/get${MessagingUtil.getUrlSuffix(context)}"
            }
        },
        /**
         * The PATCH paths take no parameters, so any values passed reach the URL only through the
         * tail that performRequest adds.
         */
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

    fun performRequest(requestName: RequestName, dataBody: String, context: Context, parameters: Array<out String>, callback: Callback<in RequestResponse>, prefixPath: String = ConstConfig.prefixLMSUnified) {
        // Returns at once: the request is built and sent in a GlobalScope coroutine, so results
        // reach the caller only through callback.
        GlobalScope.launch {
            var suffix = ""
            // Every parameter is appended as & plus its value, including one that getUrl already
            // used. For example, GET_MESSAGES with parameters [7] ends in /7/messages/get, then
            // the suffix, then &7.
            parameters
                .forEach { suffix += "&" +it }
            val requestTask = RequestTask()
            requestTask.performRequest(context, "$prefixPath${requestName.getUrl(context, *parameters)}$suffix", dataBody, requestName.methodType, callback)
        }

    }


}
