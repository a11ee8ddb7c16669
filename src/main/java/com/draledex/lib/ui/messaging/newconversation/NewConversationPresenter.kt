/*
 * Declares what a new-conversation screen can ask of its presenter. The presenter holds mutable
 * state that both sides can read and write: contact lists and the current selection, service and
 * messaging codes, objects and sub-objects, and predefined messages. Operations that load or send
 * data return nothing and report their result through a Callback.
 */
package com.draledex.lib.ui.messaging.newconversation

import com.draledex.module_features_base.utils.Callback

interface NewConversationPresenter {

    var objects: ArrayList<NewConversationPresenterImpl.ObjectModel>
    var subObjects: ArrayList<NewConversationPresenterImpl.SubObjectModel>
    var serviceCode: String
    /**
     * If refresh is omitted, it is false. The result arrives as a CompletionStatus through the
     * callback, not as a return value.
     */
    fun loadContacts(searchString: String, refresh: Boolean = false, callback: Callback<CompletionStatus>)

    var messagingType: String
    var serviceName: String
    var searchString: String
    var contentMessage: String
    fun getSelectedContactList(): ArrayList<NewConversationPresenterImpl.ContactUi>
    fun getLazyLoadedListOfContacts(): ArrayList<NewConversationPresenterImpl.ContactUi>
    var selectedContactUIs: ArrayList<NewConversationPresenterImpl.ContactUi>
    var selectedContactId:Int?

    var contacts: ArrayList<NewConversationPresenterImpl.ContactUi>
    var message: NewConversationRequestTask.MessageModel?

    fun canAddContact(): Boolean
    fun canRemoveContacts(): Boolean
    fun shouldShowHandicapLogo(): Boolean

    fun amITheSender(): Boolean

    /**
     * Reports only a Boolean through the callback, so any loaded details must be read from the
     * presenter's properties.
     */
    fun getConversationDetail(callback: Callback<Boolean>)

    fun postConversation(
            callback: Callback<Boolean>,
            contentText:String,
            objectContent: String?,
            subObject: String?
    )

    fun postMessage(
            callback: Callback<Boolean>,
            contentText:String,
            removeMyself: Boolean)

    fun getPredefinedMessage(callback: Callback<Boolean>)
    fun getPredefinedMessageContent(callback: Callback<Boolean>, messageContentId: Int)

    var predefinedMessageList: ArrayList<NewConversationPresenterImpl.PredefinedMessageResponseModel>
    var predefinedMessageContent: String

    /**
     * Every argument except senderId may be null, so implementations must handle an answer with no
     * conversation, subject, recipients or service code.
     */
    fun setAnswerInfo(conversationId: Int?, subject: String?, recipientsIds: Array<Int>?,
                      internalServiceCode: Int?, callback: Callback<Boolean>, senderId: Int)

    fun getObjects(callback: Callback<Boolean>)
    /**
     * Unlike getObjects, this needs the code of one object to choose which sub-objects to fetch.
     */
    fun getSubObjects(callback: Callback<Boolean>, codeObject: String)

    fun unselectContact(id: Int)
    fun selectContact(id: Int)
    /**
     * Receives the whole current list of file identifiers plus an optional audio identifier.
     */
    fun onAttachmentChange(fileGUUIDs: ArrayList<String>, audioFileGUUID: String?)


}
