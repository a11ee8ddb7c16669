/*
 * Backs a screen for starting a new conversation or replying to an existing one, keeping the
 * contact search results, the chosen recipients, the attachments and the internal-service choices
 * in one presenter. Contact search is paged. loadContacts and getContactsFromJson share the page
 * index, the last-page flag and the append offset, and a stale response is dropped by comparing it
 * with lastSearchString. For a reply, setAnswerInfo must run first: it sets conversationId and
 * senderId and loads the original recipients. postMessage then sends the text and attachments and,
 * only on success, syncs recipient changes through modifyContacts. Every server call goes through
 * NewConversationRequestTask.performRequest, and each result is reported to the caller's Callback.
 */
package com.draledex.lib.ui.messaging.newconversation

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.draledex.lib.data.SchoolInfoInit
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.ui.messaging.newconversation.NewConversationRequestTask.Filters
import com.draledex.lib.ui.messaging.newconversation.NewConversationRequestTask.NewMessageModel
import com.draledex.lib.ui.messaging.newconversation.NewConversationRequestTask.SearchContactModel
import com.draledex.lib.ui.messaging.newconversation.NewConversationRequestTask.SearchFilters
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewConversationPresenterImpl(
        val context: Context,
        override var messagingType: String = ""
): NewConversationPresenter {
    override var message: NewConversationRequestTask.MessageModel? = null

    /**
     * Stays -1 until setAnswerInfo receives a conversation id. postMessage and
     * sendModifyContactsRequest send it as the path segment, so a reply needs setAnswerInfo first.
     */
    var conversationId: Int = -1
    /**
     * Written by getContactsFromJson and read by loadContacts to stop paging once the server's
     * total has been reached.
     */
    internal var isLastPageLoaded: Boolean = false
    var subject: String = ""
    /**
     * Holds the newest query passed to loadContacts, so a response for an older query can be
     * recognised and ignored.
     */
    var lastSearchString: String? = null
    /**
     * Holds the recipients the conversation had when it was loaded by id. modifyContacts diffs the
     * current selection against this list to find which ids to add and which to remove.
     */
    val contactListFromIds: ArrayList<ContactUi> = ArrayList()
    /**
     * A contact with this id is built as not deletable. amITheSender compares this id with the
     * logged-in user's id.
     */
    var senderId: Int = -1

    override var selectedContactId: Int? = null

    /**
     * Reads the school info stored as JSON under "schoolInfos" in the app's default shared
     * preferences. This runs once, when the presenter is constructed.
     */
    val json: String? = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).getString("schoolInfos", "")
    val schoolId = Gson().fromJson(json, SchoolInfoInit::class.java).id
    /**
     * Captured once at construction. The post bodies send it with the !! assertion, so it must be
     * present by then.
     */
    val userId: Int? = UserLMS.getInstance(context).mId
    /**
     * Replaced wholesale by onAttachmentChange and sent with both new conversations and reply
     * messages.
     */
    private val fileAttachmentGUUIDs = ArrayList<String>()
    private var audioAttachmentGUUID: String? = null

    /**
     * Index in contacts where the most recently appended page starts. getLazyLoadedListOfContacts
     * uses it to hand back only the new rows.
     */
    internal var lazyLoadedContactFirstIndex = 0
    /**
     * Page numbers start at 1. loadContacts resets this to 1 on refresh and increments it for each
     * further page.
     */
    internal var conversationListPageIndex = 1
    internal var conversationListPageSize = 15

////////////////////////////////////////
//              Contacts              //
////////////////////////////////////////

    override var contacts: ArrayList<ContactUi> = ArrayList()
    override var selectedContactUIs: ArrayList<ContactUi> = ArrayList()

    /**
     * Runs in GlobalScope and reports through callback. An empty query clears the results and
     * resets paging without calling the server. Otherwise it fetches page 1 when refresh is true,
     * or the next page when it is false. For example, refresh=true requests page 1, and the next
     * call with refresh=false requests page 2. A "TextSearch Contains" filter carries the query.
     */
    override fun loadContacts(searchString: String, refresh: Boolean, callback: Callback<CompletionStatus>) {
        lastSearchString = searchString
        GlobalScope.launch {
            if (searchString.isEmpty()){
                contacts.clear()
                conversationListPageIndex = 1
                isLastPageLoaded = false
                callback.onComplete(CompletionStatus.VALID)
                return@launch
            }
            // A refresh, or a list holding less than one page (say 3 of 15), clears the last-page
            // flag, so this call still reaches the server.
            if (refresh || contacts.size < conversationListPageSize) {
                isLastPageLoaded = false
            }
            if (isLastPageLoaded) {
                callback.onComplete(CompletionStatus.WAS_LAST_PAGE)
                return@launch
            }
            // Example: after pages 1 and 2 are loaded, a non-refresh call asks for page 3, while a
            // refresh goes back to 1.
            conversationListPageIndex = if (refresh) 1 else conversationListPageIndex + 1
            NewConversationRequestTask().performRequest(
                    requestName = NewConversationRequestTask.RequestName.GET_CONTACTS,
                    requestValue = Gson().toJson(
                            SearchContactModel(
                                    pageNumber = conversationListPageIndex,
                                    pageSize = conversationListPageSize,
                                    filtersCompositions = arrayListOf(
                                            SearchFilters(arrayListOf(
                                                    Filters("TextSearch", "Contains", searchString)),"And"))
                            )
                    ),
                    context = context, callback = object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    if (value.isValid) {
                        // Applies the results only if the user has not typed a newer query since
                        // this request was sent. Otherwise a slow response could overwrite newer
                        // results.
                        if (lastSearchString.equals(searchString)) {
                            if (refresh) contacts.clear()
                            // Records where the new page begins before appending it, so
                            // getLazyLoadedListOfContacts returns just these rows. After a refresh
                            // this is 0.
                            lazyLoadedContactFirstIndex = contacts.size
                            contacts.addAll(getContactsFromJson(value.data as String))
                        }
                    } else {
                        Log.v("CONTACTS", "Error getting contacts")
                    }
                    // Only the newest search reports back, so a superseded request completes
                    // without calling the caller's callback.
                    if (lastSearchString.equals(searchString)) {
                        callback.onComplete(if (value.isValid) CompletionStatus.VALID else CompletionStatus.ERROR)
                    }
                }
            })
        }
    }

    /**
     * Returns a copy of the rows appended by the last successful page, from
     * lazyLoadedContactFirstIndex to the end of contacts.
     */
    override fun getLazyLoadedListOfContacts(): ArrayList<ContactUi> {
        return ArrayList(contacts.subList(lazyLoadedContactFirstIndex, contacts.size))
    }

    /**
     * Looks up the given user ids, officials included, with a "UserIds Equal" filter. It appends
     * the results to contactListFromIds and replaces the whole selection with that list. It passes
     * only validity to the callback and reuses the current paging fields for the page number and
     * size.
     */
    fun loadContactsFromIds(ids : ArrayList<Int>, callback: Callback<Boolean>) {
        GlobalScope.launch {
            NewConversationRequestTask().performRequest(
                    requestName = NewConversationRequestTask.RequestName.GET_CONTACTS,
                    requestValue =
                    Gson().toJson(
                            SearchContactModel(
                                    pageNumber = conversationListPageIndex,
                                    pageSize = conversationListPageSize,
                                    filtersCompositions = arrayListOf(
                                            SearchFilters(arrayListOf(
                                                    Filters("UserIds", "Equal", ids),
                                                    Filters("ExcludeOfficial", "Equal", false)
                                            ),"And")
                                    )
                            )
                    ),
                    context = context, callback = Callback {
                if (it.isValid) {
                    contactListFromIds.addAll(getContactsFromJson(it.data as String))
                    selectedContactUIs.clear()
                    selectedContactUIs.addAll(contactListFromIds)
                } else {
                    Log.v("CONTACTS", "Error getting contacts")
                }
                callback.onComplete(it.isValid)
            })
        }
    }

    /**
     * Parses one page of search results into ContactUi rows. A null parse gives an empty list.
     * When the server's total equals the number already held in contacts, it returns an empty list
     * and leaves isLastPageLoaded unchanged. Each row takes the first role or "" if there is none.
     * Its handicap icon appears only when shouldShowHandicapLogo allows it. The row is deletable
     * unless its id is senderId.
     */
    fun getContactsFromJson(value: String): List<ContactUi> {
        val searchContactResponse = Gson().fromJson(value, SearchContactResponse::class.java)
                ?: return emptyList()
        if (searchContactResponse.total == contacts.size) return ArrayList()
        val contactUis: ArrayList<ContactUi> = ArrayList()
        searchContactResponse.data.forEach { contact ->
            val handicap = getHandicapIcon(contact)?.let { if (shouldShowHandicapLogo()) it else null }
            contactUis.add(ContactUi(contact.id, contact.pseudo, contact.profilePictureUrl, if (contact.roles.size > 0) contact.roles[0] else "", handicap, contact.id != senderId))
        }
        // The last page has been reached once page times size covers the total. Example: total 40
        // with size 15 gives page 2 → 40 <= 30, false, and page 3 → 40 <= 45, true.
        isLastPageLoaded = searchContactResponse.total <= searchContactResponse.pageNumber * searchContactResponse.pageSize
        return contactUis
    }

    /**
     * Handicap icons are shown only to official users. A missing user instance gives false.
     */
    override fun shouldShowHandicapLogo(): Boolean {
        return UserLMS.getInstance(context)?.isOfficial() ?: false
    }

    // Mixed disability codes fall back to the generic wheelchair icon
    private fun getHandicapIcon(vararg correspondants: ContactModel?): InformationIcon? {
        // Scans every handicap of every non-null contact passed in. Any code that maps to the
        // wheelchair icon, including unknown codes, returns that icon at once. If all codes match,
        // their shared icon is returned, for example two "HVIS" entries give HANDICAP_BLIND. No
        // handicaps at all gives null.
        var code: String? = null
        for (correspondant in correspondants) {
            if (correspondant != null) {
                for (handicap in correspondant.handicaps.orEmpty()) {
                    val icon = getDisabilityIconFromCode(handicap.code)
                    if (icon == InformationIcon.HANDICAP_WHEELCHAIR) return icon
                    if (code != null && handicap.code != code) return InformationIcon.HANDICAP_WHEELCHAIR
                    code = handicap.code
                }
            }
        }
        return if (code != null) getDisabilityIconFromCode(code) else null
    }

    /**
     * Any code other than the three listed maps to HANDICAP_WHEELCHAIR, so an unrecognised code
     * still shows an icon.
     */
    fun getDisabilityIconFromCode(code: String) = when (code) {
        "HAUD" -> InformationIcon.HANDICAP_DEF
        "HVIS" -> InformationIcon.HANDICAP_BLIND
        "HTRCO" -> InformationIcon.HANDICAP_AUTISM
        else -> InformationIcon.HANDICAP_WHEELCHAIR
    }

    /**
     * Searches only the loaded contacts, so an id not in the current results changes nothing.
     * contains uses the id-only ContactUi.equals, which keeps the same person from being selected
     * twice.
     */
    override fun selectContact(id: Int) {
        contacts.filter { it.id == id }.forEach {
            if (!selectedContactUIs.contains(it))
                selectedContactUIs.add(it)
        }
    }

    /**
     * Replaces the previous attachment set instead of adding to it. A null audio id clears any
     * earlier audio attachment.
     */
    override fun onAttachmentChange(fileGUUIDs: ArrayList<String>, audioFileGUUID : String?) {
        fileAttachmentGUUIDs.clear()
        fileAttachmentGUUIDs.addAll(fileGUUIDs)
        audioAttachmentGUUID = audioFileGUUID
    }

    /**
     * Returns false when the logged-in user has no id. Before setAnswerInfo, senderId is -1, so no
     * real id matches it.
     */
    override fun amITheSender(): Boolean {
        return UserLMS.getInstance(context).mId?.let { senderId == it }?:false
    }

    /**
     * Matches by id, so every entry with that id is removed.
     */
    override fun unselectContact(id: Int) {
        selectedContactUIs.removeAll { it.id == id }
    }

    /**
     * Returns the live selection list, not a copy, so a caller that changes it also changes what
     * gets posted and diffed.
     */
    override fun getSelectedContactList(): ArrayList<ContactUi> {
        return selectedContactUIs
    }

////////////////////////////////////////
//          Internal Service          //
////////////////////////////////////////

    override var objects: ArrayList<ObjectModel> = ArrayList()
    override var subObjects: ArrayList<SubObjectModel> = ArrayList()
    override var searchString: String = ""
    override var serviceName: String = ""
    override var serviceCode: String = ""

    /**
     * Fetches the internal service's objects, sending serviceCode as the path segment. On failure,
     * objects keeps its previous contents and the callback receives false.
     */
    override fun getObjects(callback: Callback<Boolean>) {
        NewConversationRequestTask().performRequest(
                requestName = NewConversationRequestTask.RequestName.GET_OBJECTS_FOR_INTERNAL_SERVICE,
                context = context,
                schoolFolder = serviceCode,
                callback = object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            objects = getObjectsFromJson(value.data as String)
                        }
                        callback.onComplete(value.isValid)
                    }
                })

    }

    /**
     * Stores the reply context. A null conversation id becomes -1, and a null subject becomes "".
     * A null internalServiceCode leaves serviceCode as it was. With recipients, the callback fires
     * when their lookup finishes. Without them, it fires at once with true.
     */
    override fun setAnswerInfo(conversationId: Int?, subject: String?, recipientsIds: Array<Int>?, internalServiceCode: Int?, callback: Callback<Boolean>, senderId: Int) {
        this.conversationId = conversationId ?: -1
        this.subject = subject ?: ""
        this.senderId = senderId
        internalServiceCode?.let { this.serviceCode = it.toString() }
        if (recipientsIds?.isNotEmpty() == true) {
            loadContactsFromIds(ArrayList(recipientsIds.toList()), callback)
        } else {
            callback.onComplete(true)
        }
    }

    /**
     * Deserialising a generic list needs the anonymous TypeToken subclass, which keeps the element
     * type at runtime. Each request-task model is then copied field by field into the presenter's
     * ObjectModel.
     */
    fun getObjectsFromJson(value: String): ArrayList<ObjectModel> {
        val type = object : TypeToken<ArrayList<NewConversationRequestTask.ObjectModel>>() {}.type
        val objectModels: ArrayList<NewConversationRequestTask.ObjectModel> = Gson().fromJson(value, type)
        val objects = ArrayList<ObjectModel>()
        objectModels.forEach {
            objects.add(ObjectModel(it.id, it.code, it.libelle, it.internalServiceCode))
        }
        return objects
    }

    /**
     * Same flow as getObjects, except that the chosen object's code is the path segment and the
     * results replace subObjects.
     */
    override fun getSubObjects(callback: Callback<Boolean>, codeObject : String) {
        NewConversationRequestTask().performRequest(
                requestName = NewConversationRequestTask.RequestName.GET_SUB_OBJECTS_FOR_INTERNAL_SERVICE,
                context = context,
                schoolFolder = codeObject,
                callback = object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            subObjects = getSubObjectsFromJson(value.data as String)
                        }
                        callback.onComplete(value.isValid)
                    }
                })
    }

    fun getSubObjectsFromJson(value: String): ArrayList<SubObjectModel> {
        val type = object : TypeToken<ArrayList<NewConversationRequestTask.SubObjectRequestResponseModel>>() {}.type
        val subObjectsModel: ArrayList<NewConversationRequestTask.SubObjectRequestResponseModel> = Gson().fromJson(value, type)
        val subObject = ArrayList<SubObjectModel>()
        subObjectsModel.forEach {
            subObject.add(SubObjectModel(it.id, it.code, it.libelle, it.conversationObjectCode))
        }
        return subObject
    }

    /**
     * Posts a new conversation and passes on only whether the response was valid. A null object
     * text is sent as "".
     */
    override fun postConversation(callback: Callback<Boolean>, contentText: String, objectText: String?, subObject: String?) {
        NewConversationRequestTask().performRequest(
                requestName = NewConversationRequestTask.RequestName.POST_NEW_CONVERSATION,
                requestValue = getPostConversationDataBody(objectText ?: "", subObject, contentText),
                context = context,
                callback = object: Callback<RequestResponse>{
                    override fun onComplete(value: RequestResponse) {
                        callback.onComplete(value.isValid)
                    }
                }
        )
    }

    /**
     * For "FormatorOrOfficialIncluded" the body targets the internal service through serviceCode
     * and includes the sub-object. Otherwise it lists the ids of the selected contacts. schoolId
     * and userId are asserted non-null, so either being null throws here.
     */
    private fun getPostConversationDataBody(objectText: String, subObject: String?, contentText: String): String {
        return if (messagingType == "FormatorOrOfficialIncluded")
            Gson().toJson(NewConversationRequestTask.ServiceMessageModel(schoolId!!, userId!!, serviceCode, objectText, subObject, contentText, fileAttachmentGUUIDs))
        else
            Gson().toJson(NewConversationRequestTask.MessageModel(schoolId!!, userId!!, selectedContactUIs.map { it.id }, objectText, contentText, fileAttachmentGUUIDs, 1, ""))
    }

////////////////////////////////////////
//              Message               //
////////////////////////////////////////

    fun modifyContacts(removeMyself: Boolean, callback: Callback<Boolean>) {
        // Compares the selection with contactListFromIds. It adds new ids first, then removes the
        // dropped ids, plus the user's own id when leaving. Removal runs only if the add
        // succeeded. Example: original {1,2}, selected {2,3}, leaving as user 9 → add [3], then
        // delete [1,9]. With no original recipients and no leaving, it succeeds without any
        // request.
        if (contactListFromIds.size == 0 && !removeMyself) return callback.onComplete(true)
        val idsToAdd: List<Int> = selectedContactUIs.filter { it !in contactListFromIds }.map { it.id }
        var idsToRemove: List<Int> = contactListFromIds.filter { it !in selectedContactUIs }.map { it.id }
        if (removeMyself) idsToRemove = idsToRemove + UserLMS.getInstance(context).mId!!
        if (idsToAdd.isEmpty()) sendModifyContactsRequest(Callback { callback.onComplete(it)}, ArrayList(idsToRemove), true)
        else sendModifyContactsRequest(Callback { if (it) sendModifyContactsRequest(Callback{callback.onComplete(it)}, ArrayList(idsToRemove), true) else callback.onComplete(false) }, ArrayList(idsToAdd), false)
    }

    /**
     * An empty id list succeeds without a request. The body is the list's toString, for example
     * "[3, 5]", and the conversation id is the path segment.
     */
    fun sendModifyContactsRequest(callback: Callback<Boolean>, ids: ArrayList<Int>, delete: Boolean) {
        if (ids.isEmpty()) return callback.onComplete(true)
        NewConversationRequestTask().performRequest(
                requestName = if (delete) NewConversationRequestTask.RequestName.DELETE_RECIPIENTS else NewConversationRequestTask.RequestName.POST_ADD_RECIPIENTS,
                requestValue = ids.toString(),
                context = context,
                schoolFolder = conversationId.toString(),
                callback = object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        callback.onComplete(value.isValid)
                    }
                })
    }

    /**
     * Posts the reply with its text, its file attachments and an optional audio attachment. Only
     * after a valid response does it go on to the recipient changes, whose result becomes the
     * final callback value.
     */
    override fun postMessage(callback: Callback<Boolean>, contentText: String, removeMyself: Boolean) {
        NewConversationRequestTask().performRequest(
                requestName = NewConversationRequestTask.RequestName.POST_MESSAGE,
                requestValue = Gson().toJson(NewMessageModel(contentText, fileAttachmentGUUIDs, audioAttachmentGUUID)),
                context = context,
                schoolFolder = conversationId.toString(),
                callback = object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            modifyContacts(removeMyself, callback)
                        } else {
                            callback.onComplete(false)
                        }
                    }
                })
    }

    val predefinedMesssageId : Int? = null
    override var contentMessage: String = ""
    override var predefinedMessageContent: String = ""
    override var predefinedMessageList: ArrayList<PredefinedMessageResponseModel> = ArrayList()

    /**
     * Loads the list of predefined messages. On failure the previous list is kept, and the
     * callback receives false.
     */
    override fun getPredefinedMessage(callback: Callback<Boolean>) {
        NewConversationRequestTask().performRequest(
            requestName = NewConversationRequestTask.RequestName.GET_PREDEFINED_MESSAGE,
            context = context,
            callback = object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    if (value.isValid) {
                        predefinedMessageList = getPredefinedMessageFromJson(value.data as String)
                    }
                    callback.onComplete(value.isValid)
                }
            })
    }

    fun getPredefinedMessageFromJson(value: String): ArrayList<PredefinedMessageResponseModel> {
        val type = object : TypeToken<ArrayList<NewConversationRequestTask.PredefinedMessageResponseModel>>() {}.type
        val predefinedMessagesModel: ArrayList<NewConversationRequestTask.PredefinedMessageResponseModel> = Gson().fromJson(value, type)
        val predefinedMessage = ArrayList<PredefinedMessageResponseModel>()
        predefinedMessagesModel.forEach {
            predefinedMessage.add(PredefinedMessageResponseModel(it.id,it.code,it.libelle))
        }
        return  predefinedMessage
    }

    /**
     * Fetches the body of one predefined message, with its id as the path segment, and stores it
     * in predefinedMessageContent on success.
     */
    override fun getPredefinedMessageContent(callback: Callback<Boolean>,predefinedMessageId: Int) {
        NewConversationRequestTask().performRequest(
            requestName = NewConversationRequestTask.RequestName.GET_PREDEFINED_MESSAGE_SELECTED_CONTENT,
            context = context,
            schoolFolder = predefinedMessageId.toString(),
            callback = object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    if (value.isValid) {
                    predefinedMessageContent = getPredefinedMessageContentFromJson(value.data as String)
                    }
                    callback.onComplete(value.isValid)
                }
            })
    }

    /**
     * Also writes the parsed text to contentMessage, so the two fields hold the same value after a
     * successful fetch.
     */
    fun getPredefinedMessageContentFromJson (value: String): String {
        val type = object : TypeToken<NewConversationRequestTask.PredefinedMessageContentResponseModel>() {}.type
        val predefinedMessagesContentModel : NewConversationRequestTask.PredefinedMessageContentResponseModel = Gson().fromJson(value, type)
        contentMessage = predefinedMessagesContentModel.messageContent
        return contentMessage
    }

    /**
     * Adding and removing recipients are both gated on the same mIsInterne flag of the logged-in
     * user.
     */
    override fun canAddContact(): Boolean {
        return UserLMS.getInstance(context).mIsInterne
    }

    override fun canRemoveContacts(): Boolean {
        return UserLMS.getInstance(context).mIsInterne
    }

    /**
     * Parses the detail response with the predefined-content model and, on success, stores its
     * messageContent in predefinedMessageContent and contentMessage.
     */
    override fun getConversationDetail(callback: Callback<Boolean>) {
        NewConversationRequestTask().performRequest(
                requestName = NewConversationRequestTask.RequestName.GET_CONVERSATION_DETAIL,
                context = context,
                callback = object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            predefinedMessageContent = getPredefinedMessageContentFromJson(value.data as String)
                        }
                        callback.onComplete(value.isValid)
                    }
                })
    }
    // Data models
    data class ContactModel(val id: Int, val pseudo: String, val profilePictureUrl: String, val roles: ArrayList<String>, val handicaps: ArrayList<NewConversationRequestTask.HandicapModel>)
    data class SearchContactResponse(val total:Int, val pageNumber : Int, val pageSize : Int, val data : ArrayList<ContactModel>)
    /**
     * Equality compares only id, so contains, removeAll and the "in" checks in modifyContacts
     * treat two rows as the same contact even when their other fields differ.
     */
    data class ContactUi(val id: Int, val pseudo: String, val profilePictureUrl: String, val role: String, val handicap: InformationIcon?, var deletable : Boolean = false){
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            return other is ContactUi && id == other.id
        }
    }
    data class ObjectModel(val id: Int, var code: String, val libelle: String?, val internalServiceCode: String?)
    data class SubObjectModel (val id: Int, var code: String, val libelle: String?, val conversationObjectCode: String?)
    data class PredefinedMessageResponseModel (val id: Int, val code: String, val libelle: String?)
    enum class InformationIcon {
        HANDICAP_WHEELCHAIR, HANDICAP_AUTISM, HANDICAP_DEF, HANDICAP_BLIND, TO_TREAT, TREATING, TREATED, ATTACHMENT
    }
}
