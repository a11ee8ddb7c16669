/*
 * Defines the request and response shapes used when starting or extending a messaging
 * conversation, plus an enum that pairs each backend operation with an HTTP method and a relative
 * endpoint path. performRequest builds the full URL from a configured prefix, the enum's path, any
 * extra parameter strings and a suffix from MessagingUtil. It then passes that URL, the raw body
 * string and the enum's method to RequestTask inside a GlobalScope coroutine. The function returns
 * at once, and the outcome reaches the caller only through the supplied Callback.
 */
package com.draledex.lib.ui.messaging.newconversation

import android.content.Context

import com.draledex.lib.ui.messaging.comon.MessagingUtil
import com.draledex.lib.ui.messaging.conversationDetails.ConversationStatus
import com.draledex.lib.ui.messaging.conversationlist.ConversationFilterType
import com.draledex.lib.ui.messaging.conversationlist.CorrespondantModel
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.lib.utils.requestTask.RequestTask
import com.draledex.lib.utils.requestTask.RequestTask.MethodType
import com.draledex.module_features_base.utils.Callback

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewConversationRequestTask {

    companion object {
        val CATEGORY = "Messaging config"
    }

    /**
     * Has exactly the same fields as ConversationDetailResponseModel, but as separate data classes
     * an instance of one never equals an instance of the other.
     */
    data class NewConversationResponseModel(
        val id: Int,
        val schoolId: Int,
        val conversationCorrespondants: List<CorrespondantModel>,
        val subject: String,
        val priority: Int,
        val isReadOnly: Boolean,
        val closingDate: String?,
        val readingDate: String?,
        val isArchived: Boolean,
        val conversationType: ConversationFilterType,
        val conversationStatus: ConversationStatus,
        val dateCreate: String,
        val dateUpdate: String?
    )

    data class ConversationDetailResponseModel(
        val id: Int,
        val schoolId: Int,
        val conversationCorrespondants: List<CorrespondantModel>,
        val subject: String,
        val priority: Int,
        val isReadOnly: Boolean,
        val closingDate: String?,
        val readingDate: String?,
        val isArchived: Boolean,
        val conversationType: ConversationFilterType,
        val conversationStatus: ConversationStatus,
        val dateCreate: String,
        val dateUpdate: String?
    )


    data class SubObjectRequestResponseModel (
        val id: Int,
        val code: String,
        val libelle: String,
        val conversationObjectCode: String
    )

    data class ObjectModel(
        val id: Int,
        val code: String,
        val libelle: String,
        val internalServiceCode: String
    )

    data class PredefinedMessageResponseModel(
        val id: Int,
        val code: String,
        val libelle: String
    )

    data class PredefinedMessageContentResponseModel(
        val messageContent: String
    )

    /**
     * Body for a message sent to individual users by id; closingDate may be null.
     */
    data class MessageModel(
        val schoolId: Int,
        val senderUserId: Int,
        val recipientsUsersIds: List<Int>,
        val subject: String,
        val messageContent: String,
        val attachmentsUploadedFilesGuids: ArrayList<String>,
        val priority: Int,
        val closingDate: String?
    )

    /**
     * Body for a message addressed through object codes instead of recipient ids; the service code
     * and sub-object code are optional, while the object code is required.
     */
    data class ServiceMessageModel(
        val schoolId: Int,
        val senderUserId: Int,
        val internalServiceCode: String?,
        val conversationObjectCode: String,
        val conversationSubObjectCode: String?,
        val messageContent: String,
        val attachmentsUploadedFilesGuids: ArrayList<String>
    )

    /**
     * Carries text, uploaded attachment GUIDs and an optional audio GUID, without any recipient or
     * school fields.
     */
    data class NewMessageModel(
        val messageContent: String,
        val attachmentsUploadedFilesGuids: ArrayList<String>,
        val audioMessageGuid: String?
    )

    data class ContactModel(
        val id: Int,
        val pseudo: String,
        val profilePictureUrl: String,
        val roles: ArrayList<String>,
        val handicaps: ArrayList<HandicapModel>
    )

    data class HandicapModel(
        val code: String,
        val name: String
    )

    /** Search Model */
    data class Filters(
        val filterName: String, val operator: String, val value: Any
    )

    /**
     * logic is the string that combines the filters inside this group.
     */
    data class SearchFilters(val filters: ArrayList<Filters>, val logic: String)

    /**
     * Paged search request: pageNumber and pageSize choose the slice, and each SearchFilters entry
     * is one group of conditions.
     */
    data class SearchContactModel(
        val pageNumber: Int,
        val pageSize: Int,
        val filtersCompositions: ArrayList<SearchFilters>
    )


    /**
     * total is the overall match count, and data holds only the page described by pageNumber and
     * pageSize.
     */
    data class SearchContactResponse(
        val total: Int,
        val pageNumber: Int,
        val pageSize: Int,
        val data: List<ContactModel>
    )

    /**
     * Each constant fixes its HTTP method, so callers pick an operation rather than a verb.
     * POST_ADD_RECIPIENTS and DELETE_RECIPIENTS share one path and differ only by method. Paths
     * without a placeholder ignore endPointParameter.
     */
    enum class RequestName(val methodType: MethodType) {
        GET_OBJECTS_FOR_INTERNAL_SERVICE(MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String
                                , vararg parameters: String): String {
                // With endPointParameter "12" this yields
                // "lms/messenger/v1/conversation-objects/internal-services/12".
                return "lms/messenger/v1/conversation-objects/internal-services/$endPointParameter"
            }
        },
        GET_CONTACTS(MethodType.POST) {
            override fun getUrl(context: Context, endPointParameter: String
                                , vararg parameters: String): String {
                return "lms/messenger/v1/contacts/get"
            }
        },
        GET_SUB_OBJECTS_FOR_INTERNAL_SERVICE(MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String
                                , vararg parameters: String): String {
                return "lms/messenger/v1/conversation-objects/$endPointParameter/conversation-sub-objects"
            }
        },
        GET_PREDEFINED_MESSAGE(MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String
                                , vararg parameters: String): String {
                return "lms/messenger/v1/predefined-messages"
            }
        },
        GET_PREDEFINED_MESSAGE_SELECTED_CONTENT(MethodType.GET) {
            override fun getUrl(context: Context, endPointParameter: String
                                , vararg parameters: String): String {
                return "lms/messenger/v1/predefined-messages/$endPointParameter"
            }
        },
        POST_NEW_CONVERSATION(MethodType.POST) {
            override fun getUrl(context: Context, endPointParameter: String
                                , vararg parameters: String): String {
                return "lms/messenger/v1/conversations"
            }
        },
        POST_MESSAGE(MethodType.POST) {
            override fun getUrl(context: Context,
                                endPointParameter: String,
                                vararg parameters: String): String {
                // With endPointParameter "42" this yields
                // "lms/messenger/v1/conversations/42/messages".
                return "lms/messenger/v1/conversations/$endPointParameter/messages"
            }
        },
        GET_CONVERSATION_DETAIL(MethodType.GET) {
            override fun getUrl(context: Context,
                                endPointParameter: String,
                                vararg parameters: String): String {
                return "lms/messenger/v1/conversations/$endPointParameter"
            }
        },
        POST_ADD_RECIPIENTS(MethodType.POST) {
            override fun getUrl(context: Context,
                                endPointParameter: String,
                                vararg parameters: String): String {
                return "lms/messenger/v1/conversations/$endPointParameter/correspondants"
            }
        },
        DELETE_RECIPIENTS(MethodType.DELETE) {
            override fun getUrl(context: Context,
                                endPointParameter: String,
                                vararg parameters: String): String {
                return "lms/messenger/v1/conversations/$endPointParameter/correspondants"
            }
        };

        // Because endPointParameter defaults to "", a path with a placeholder then ends with a
        // bare slash, for example "lms/messenger/v1/conversations/".
        abstract fun getUrl(context: Context,
                            endPointParameter: String = "",
                            vararg parameters: String): String

    }


    /**
     * The schoolFolder argument is the value substituted into the enum path. requestValue is sent
     * as the body and defaults to an empty string.
     */
    fun performRequest(
        requestName: RequestName, requestValue: String = "", context: Context,
        schoolFolder: String = "", parameters: Array<String> = arrayOf(), callback: Callback<RequestResponse>
    ) {
        // The coroutine is launched in GlobalScope, so it is not tied to any screen lifecycle and
        // keeps running after the caller returns.
        GlobalScope.launch {
            // Extra parameters are appended to the endpoint URL as-is
            var strParameter = ""
            // The strings are joined with no separator, so arrayOf("?a=1", "&b=2") adds "?a=1&b=2"
            // and the caller must supply every delimiter. An empty array adds nothing.
            parameters.forEach {
                strParameter += it
            }

            val requestTask = RequestTask()
            // The pieces are joined in a fixed order: prefix, path, extra parameters, suffix. For
            // GET_CONVERSATION_DETAIL with schoolFolder "7", the result is the prefix, then
            // "lms/messenger/v1/conversations/7", then the parameters, then the suffix. getUrl's
            // own vararg receives nothing here.
            val url = ConstConfig.prefixLMSUnified + requestName.getUrl(
                context,
                schoolFolder
            ) + strParameter + MessagingUtil.getUrlSuffix(context)

            // The method comes from the enum constant, so it always matches the endpoint that was
            // chosen.
            requestTask.performRequest(
                context = context,
                urlString = url,
                dataBody = requestValue,
                methodType = requestName.methodType,
                callback = callback
            )
        }
    }
}
