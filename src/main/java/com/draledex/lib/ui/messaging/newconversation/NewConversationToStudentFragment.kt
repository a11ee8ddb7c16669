/*
 * Builds a new-conversation screen where the user picks recipients, types a subject and a message,
 * can fill the message from a predefined template, and posts it through the presenter inherited
 * from AbstractConversationFragment. Recipient search, the template list, template content and
 * posting each go through a presenter call that answers by Callback. The fragment then reads the
 * result from presenter properties and applies it to views inside mayRunOnUiThread. Selected
 * contacts live in the presenter: after each select or remove, the chip list is rebuilt from
 * presenter.getSelectedContactList() and the send button state is recomputed. Audio attachments
 * are dropped and the audio button is hidden.
 */
package com.draledex.lib.ui.messaging.newconversation

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.draledex.R
import com.draledex.lib.MyApplication
import com.draledex.lib.components.colors.StudiColor
import com.draledex.lib.components.dialog.ToastType
import com.draledex.lib.components.fields.STContactSelectField
import com.draledex.lib.components.fields.STTextField
import com.draledex.lib.components.items.STContactItem
import com.draledex.lib.components.lists.STListBoxView
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.data.provider.UploadableDocument
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.module_features_base.utils.Callback
import com.draledex.module_presentation_base.extensions.isConnectedToNetwork
import com.draledex.module_presentation_base.extensions.mayRunOnUiThread

class NewConversationToStudentFragment : AbstractConversationFragment(), ContactChangeListener {

    /**
     * Key of an Int in the fragment arguments naming a contact to preselect as recipient; it is
     * read once, in onCreate.
     */
    val ARG_CONTACT_ID = "arg_contact_id"

    /**
     * Points at this fragment, so the select and remove handlers in configureContactsField call
     * back into onContactAdded and onContactRemoved, which refresh hasContact.
     */
    val contactChangeListener: ContactChangeListener? = this
    lateinit var messageTypeListBox : STListBoxView
    /**
     * Labels shown by messageTypeListBox; the same list instance is handed to setList, so
     * setPredefinedMessage refills it in place instead of replacing it.
     */
    lateinit var predefinedMessageLibelleList : ArrayList<String>
    lateinit var subjectField: STTextField
    /**
     * Read once, when the fragment object is constructed; buildCustomView hides the template list
     * box when this is false.
     */
    val userFormateur = UserLMS.getInstance(context).isFormateur
    lateinit var recipientsField: STContactSelectField
    var hasContact = false
    var contactId: Int? = null

    lateinit var recipientsList: List<STContactSelectField.ContactUi>
    lateinit var predefinedMessageList : ArrayList<NewConversationPresenterImpl.PredefinedMessageResponseModel>
    /**
     * Handles the reply to getPredefinedMessageContent: on true the text the presenter now holds
     * in contentMessage replaces the message field, on false an error toast is shown.
     */
    private val predefinedMessageContentCallback : Callback<Boolean> = object : Callback<Boolean> {
        override fun onComplete(value: Boolean) {
            mayRunOnUiThread{
                if (value) {
                    setPredefinedMessageContent(presenter.contentMessage)
                } else {
                    Log.v("CONFIG", "error getting configs")
                    ToastUtils.showBasicError(requireContext(), requireActivity())
                }
            }
        }
    }
    /**
     * Handles the reply to getPredefinedMessage: on true the labels are rebuilt from
     * presenter.predefinedMessageList, on false an error toast is shown.
     */
    private val predefinedMessageCallback: Callback<Boolean> = object : Callback<Boolean> {
        override fun onComplete(value: Boolean) {
            mayRunOnUiThread {
                if (value) {
                    setPredefinedMessage(presenter.predefinedMessageList)
                } else {
                    Log.v("CONFIG", "error getting configs")
                    ToastUtils.showBasicError(requireContext(), requireActivity())
                }
            }
        }
    }


    override fun getTitle() = ""

    /**
     * Passes only the file attachments on and replaces any audio attachment with null, matching
     * the audio button that buildCustomView hides.
     */
    override fun onAttachmentChange(fileAttachments: ArrayList<UploadableDocument>, audioAttachment: UploadableDocument?) {
        super.onAttachmentChange(fileAttachments, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here, before the view is built, so the preselected contact below has a field to
        // land in; configureContactsField later configures and attaches this same instance.
        recipientsField = STContactSelectField(requireContext())

        contactId = arguments?.getInt(ARG_CONTACT_ID)
        // Null only when the fragment has no arguments bundle, in which case no contact is
        // preselected.
        if (contactId != null) {
            addContactToRecipientsField(contactId!!)
        }
    }

    /**
     * Each resume requests the template list again and binds the template click handler and the
     * send button again; the labels are cleared before they are refilled, so repeated resumes do
     * not duplicate them.
     */
    override fun onResume() {
        super.onResume()
        // Keeps a reference to the presenter's list; the click handler itself indexes
        // presenter.predefinedMessageList, not this field.
        predefinedMessageList = presenter.predefinedMessageList
        presenter.getPredefinedMessage(predefinedMessageCallback)
        setOnPredefinedMessageClickedListerner()
        sendButton.setOnClickListener {
            postConversation()
        }
    }

    override fun getAllViews(v: View) {

    }

    override fun isConnected() {

    }

    override fun notConnected() {

    }

    override fun getPageNameForAnalytics(): String =
            MyApplication.getAppContext().getString(R.string.GA_SCREEN_NEW_CONVERSATION)

    /**
     * Asks the presenter to set up reply info with this one contact id, then in the completion
     * lambda turns every contact the presenter marks as selected into a chip. A chip's role is the
     * Role constant whose name equals the contact's role string, with Learner as the fallback:
     * "Delegate" gives Delegate and "Guest" gives Learner. Whether the chips can be removed
     * follows presenter.canRemoveContacts().
     */
    private fun addContactToRecipientsField(contactId: Int) {
        presenter.setAnswerInfo(null, null, arrayOf(contactId), null, { _ ->
            val selectedContactUIs = presenter.selectedContactUIs
            val uis = ArrayList<STContactSelectField.ContactUi>()
            for (ui in selectedContactUIs) {
                uis.add(STContactSelectField.ContactUi(ui.id,
                        ui.profilePictureUrl,
                        ui.pseudo,
                        getHandicapResIdFromContactUi(ui),
                        presenter.canRemoveContacts(),
                        STContactItem.Role.values().firstOrNull { it.name == ui.role } ?: STContactItem.Role.Learner,
                        StudiColor.Blue.get()))
            }

            // Replaces the field's items with a fresh copy, so the field does not share the local
            // list.
            recipientsField.items = ArrayList(uis)
        }, -1)
    }

    /**
     * Returns a drawable id for the contact's handicap, or 0 when the current user is not official
     * or the handicap has no icon mapped here.
     */
    private fun getHandicapResIdFromContactUi(contactUi: NewConversationPresenterImpl.ContactUi) : Int {
        val userLMS = UserLMS.getInstance(context)
        var imageViewRes = 0
        if (userLMS.isOfficial) {
            when (contactUi.handicap) {
                NewConversationPresenterImpl.InformationIcon.HANDICAP_DEF -> imageViewRes = com.brineto.R.drawable.ear_off
                NewConversationPresenterImpl.InformationIcon.HANDICAP_BLIND -> imageViewRes = com.brineto.R.drawable.eye_off
                NewConversationPresenterImpl.InformationIcon.HANDICAP_AUTISM -> imageViewRes = com.brineto.R.drawable.autism
                NewConversationPresenterImpl.InformationIcon.HANDICAP_WHEELCHAIR -> imageViewRes = com.brineto.R.drawable.wheelchair
                else -> {}
            }
        }
        return imageViewRes
    }

    private fun displayApiResult(result: String) {
        Log.d("API_RESULT", result)
    }

    /**
     * Both listeners report whether at least one recipient chip remains and store the answer in
     * hasContact; their bodies are the same because only the item count matters.
     */
    override fun onContactAdded(): Boolean {
        hasContact = recipientsField.items.isNotEmpty()

        return hasContact
    }

    override fun onContactRemoved(): Boolean {
        hasContact = recipientsField.items.isNotEmpty()

        return hasContact
    }

    override fun onUploadFail() {

    }

    override fun onUploadReject() {

    }

    /**
     * Adds the extra form parts to the parent's layout: the subject field (at most 120 characters)
     * goes into container_object_message, the recipients field at full width into
     * container_recipient, and the template list box into container_message_type. The recipient
     * label is hidden and the audio button is set to GONE.
     */
    override fun buildCustomView(view: View) {
        recipientsList = ArrayList()

        joinAudioButton.visibility = View.GONE

        predefinedMessageLibelleList = ArrayList()
        subjectField = STTextField(requireContext())
        subjectField.configure(
                STTextField.Configuration(
                    hint = "Sujet du message",
                    hintSizeText = 15F,
                    maxLength = 120,
                    paddingLeft = 11,
                    paddingRight = 11,
                    paddingTop = 22,
                    paddingBottom = 8
                )
        )
        (view.findViewById<TextView>(com.brineto.R.id.recipient_label)).visibility = View.GONE

        messageTypeListBox = STListBoxView(requireContext())

        // Only users for whom isFormateur was true see the template picker; the box is still
        // created and added, so later calls on it keep working.
        if (!userFormateur)
            messageTypeListBox.visibility = View.GONE

        messageTypeListBox.setHintText("Choisir un message type")
        // The list is empty at this point; it is filled after the presenter answers the request
        // made in onResume.
        messageTypeListBox.setList(predefinedMessageLibelleList)

        view.findViewById<LinearLayout>(com.brineto.R.id.container_object_message).addView(subjectField)
        view.findViewById<LinearLayout>(com.brineto.R.id.container_recipient).addView(
                configureContactsField(),
                ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        )
        view.findViewById<LinearLayout>(com.brineto.R.id.container_message_type).addView(messageTypeListBox)

        // Must run after subjectField is created, since the watcher is attached to it here.
        setUpListener()
    }

    /**
     * On a tap, fetches the content of the template at the tapped position, but only when
     * isConnectedToNetwork passes; the string given to it is the no-network dialog message. The
     * position indexes presenter.predefinedMessageList directly, so the labels must keep that
     * list's order.
     */
    private fun setOnPredefinedMessageClickedListerner() {
        messageTypeListBox.setOnItemClickListener { _, _, position, _ ->
            context?.let {
                if (it.isConnectedToNetwork(getString(com.brineto.R.string.dialog_message_no_network))) {
                    presenter.getPredefinedMessageContent(predefinedMessageContentCallback, presenter.predefinedMessageList[position].id)
                }
            }
        }
    }

    /**
     * Replaces whatever the user typed in the message field with the template text.
     */
    fun setPredefinedMessageContent(predefinedMessageContent: String) {
        messageField.setText(predefinedMessageContent)
    }

    fun setPredefinedMessage(predefinedMessageList: ArrayList<NewConversationPresenterImpl.PredefinedMessageResponseModel>) {
        // Refills the list already given to messageTypeListBox.setList in buildCustomView. It is
        // cleared first, so each onResume call replaces the labels.
        mayRunOnUiThread{
            predefinedMessageLibelleList.clear()
            predefinedMessageList.let {
                for(predefinedMessage in it) {
                    // Entries with a null libelle get an empty label, so positions in
                    // predefinedMessageLibelleList match the presenter list used by the
                    // click handler.
                    predefinedMessageLibelleList.add(predefinedMessage.libelle ?: "")
                }
            }
        }
    }

    /**
     * Sending needs the parent's own checks, a non-empty subject and at least one contact selected
     * in the presenter; a null or empty subject fails TextUtils.isEmpty.
     */
    override fun isReadyToSend(): Boolean {
        return super.isReadyToSend() && !TextUtils.isEmpty(subjectField.getText()) && !presenter.selectedContactUIs.isEmpty()
    }

    /**
     * Sets full-width layout params on recipientsField and wires its search, paging, remove and
     * select listeners; the configured instance is returned for buildCustomView to add.
     */
    private fun configureContactsField(): STContactSelectField {
        val linearParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val top = linearParams.bottomMargin
        recipientsField.setLayoutParams(linearParams)
        // Holds the last posted search runnable, so the next text change can cancel it.
        var myHandlerTextWatcher : Runnable? = null
        recipientsField.configure(
                        STContactSelectField.Configuration(
                                backgroundColor = StudiColor.Yellow.get(),
                                textColor = StudiColor.Green.get(),
                                onLastItemLoadListener = STContactSelectField.OnLastItemLoadListener {
                                    // Reaching the end of the suggestion list loads the next page
                                    // (refresh false), which setListContacts appends.
                                    loadContacts(false)
                                },
                                onTextChangeListener = STContactSelectField.TextChangeListener { _ ->
                                    recipientsField.removeCallbacks(myHandlerTextWatcher)
                                    // Any search still waiting in the view's queue was removed
                                    // just above, before this new one is posted. Several text
                                    // changes that arrive before the queue runs therefore end in a
                                    // single loadContacts(true); with a delay of 0 the search
                                    // still runs on the queue's next pass.
                                    myHandlerTextWatcher = Runnable {
                                        loadContacts(true)
                                    }
                                    recipientsField.postDelayed(myHandlerTextWatcher, 0)
                                },
                                onContactRemoveListener = STContactSelectField.ContactRemoveListener {
                                    // Unselects the contact in the presenter, then rebuilds every
                                    // chip from the presenter's selected list instead of deleting
                                    // one chip, so the field always mirrors the presenter. The
                                    // handicap maps to the wheelchair, autism or ear icon, and
                                    // anything else to 0; a role string maps to the matching Role,
                                    // and an unknown one to Learner.
                                    presenter.unselectContact(it.id)
                                    val selectedContactList = presenter.getSelectedContactList()
                                    val uis: MutableList<STContactSelectField.ContactUi> = mutableListOf()
                                    for(contact in selectedContactList) {
                                        uis.add(STContactSelectField.ContactUi(id = contact.id,
                                                profilePictureUrl = contact.profilePictureUrl,
                                                text = contact.pseudo,
                                                leftIconResId = when (contact.handicap) {
                                                    NewConversationPresenterImpl.InformationIcon.HANDICAP_WHEELCHAIR -> com.brineto.R.drawable.wheelchair
                                                    NewConversationPresenterImpl.InformationIcon.HANDICAP_AUTISM -> com.brineto.R.drawable.autism
                                                    NewConversationPresenterImpl.InformationIcon.HANDICAP_DEF -> com.brineto.R.drawable.ear_off
                                                    else -> 0
                                                },
                                                deletable = true,
                                                role = when (contact.role) {
                                                    "Learner" -> STContactItem.Role.Learner
                                                    "Delegate" -> STContactItem.Role.Delegate
                                                    "SubstituteDelegate" -> STContactItem.Role.SubstituteDelegate
                                                    "Formator" -> STContactItem.Role.Formator
                                                    "Official" -> STContactItem.Role.Official
                                                    else -> STContactItem.Role.Learner
                                                }))
                                    }
                                    recipientsField.items = ArrayList(uis)
                                    // Notifies this fragment, then recomputes the send button
                                    // state for the new selection.
                                    contactChangeListener?.onContactRemoved()
                                    changeSendButtonState()
                                },
                                onContactSelectListener = STContactSelectField.ContactSelectListener {
                                    // The same rebuild as in the remove handler, done after
                                    // selecting the id in the presenter; chips built here are
                                    // deletable, unlike the suggestions from setListContacts.
                                    presenter.selectContact(it.id)
                                    val selectedContactList = presenter.getSelectedContactList()
                                    val uis: MutableList<STContactSelectField.ContactUi> = mutableListOf()
                                    for(contact in selectedContactList) {
                                        uis.add(STContactSelectField.ContactUi(id = contact.id,
                                                profilePictureUrl = contact.profilePictureUrl,
                                                text = contact.pseudo,
                                                leftIconResId = when (contact.handicap) {
                                                    NewConversationPresenterImpl.InformationIcon.HANDICAP_WHEELCHAIR -> com.brineto.R.drawable.wheelchair
                                                    NewConversationPresenterImpl.InformationIcon.HANDICAP_AUTISM -> com.brineto.R.drawable.autism
                                                    NewConversationPresenterImpl.InformationIcon.HANDICAP_DEF -> com.brineto.R.drawable.ear_off
                                                    else -> 0
                                                },
                                                deletable = true,
                                                role = when (contact.role) {
                                                    "Learner" -> STContactItem.Role.Learner
                                                    "Delegate" -> STContactItem.Role.Delegate
                                                    "SubstituteDelegate" -> STContactItem.Role.SubstituteDelegate
                                                    "Formator" -> STContactItem.Role.Formator
                                                    "Official" -> STContactItem.Role.Official
                                                    else -> STContactItem.Role.Learner
                                                }))
                                    }
                                    recipientsField.items = ArrayList(uis)
                                    contactChangeListener?.onContactAdded()
                                    changeSendButtonState()
                                },
                                hint = "Destinataires"
                        )
                )

            return recipientsField
    }

    /**
     * Converts presenter contacts into non-deletable suggestion entries with the same icon and
     * role mapping as the chips. With refresh true the suggestion list is replaced through
     * newList, as after a new search; with false the entries are appended through addAll, as when
     * paging.
     */
    internal fun setListContacts(contactUis: ArrayList<NewConversationPresenterImpl.ContactUi>, refresh: Boolean) {
        val uis = ArrayList<STContactSelectField.ContactUi>()
        for (ui in contactUis) {
            uis.add(STContactSelectField.ContactUi(id = ui.id,
                    profilePictureUrl = ui.profilePictureUrl,
                    text = ui.pseudo,
                    leftIconResId = when (ui.handicap) {
                        NewConversationPresenterImpl.InformationIcon.HANDICAP_WHEELCHAIR -> com.brineto.R.drawable.wheelchair
                        NewConversationPresenterImpl.InformationIcon.HANDICAP_AUTISM -> com.brineto.R.drawable.autism
                        NewConversationPresenterImpl.InformationIcon.HANDICAP_DEF -> com.brineto.R.drawable.ear_off
                        else -> 0
                    },
                    deletable = false,
                    role = when (ui.role) {
                        "Learner" -> STContactItem.Role.Learner
                        "Delegate" -> STContactItem.Role.Delegate
                        "SubstituteDelegate" -> STContactItem.Role.SubstituteDelegate
                        "Formator" -> STContactItem.Role.Formator
                        "Official" -> STContactItem.Role.Official
                        else -> STContactItem.Role.Learner
                    }))
        }

        if (refresh)
            recipientsField.newList(uis)
        else {
            recipientsField.addAll(uis)
        }
    }

        /**
         * Searches with the field's current text. On VALID, a refresh reads the full
         * presenter.contacts and a page load reads getLazyLoadedListOfContacts(); ERROR shows a
         * toast, and any other status is ignored.
         */
        private fun loadContacts(refresh: Boolean) {
            presenter.loadContacts(recipientsField.text, refresh, object : Callback<CompletionStatus> {
                override fun onComplete(value: CompletionStatus) {
                    mayRunOnUiThread{
                        when(value) {
                            CompletionStatus.VALID ->
                                if (refresh)
                                    setListContacts(presenter.contacts, refresh)
                                else
                                    setListContacts(presenter.getLazyLoadedListOfContacts(), refresh)
                            CompletionStatus.ERROR -> ToastUtils.showBasicError(requireContext(), requireActivity())
                            else -> {}
                        }
                    }
                }
            })
        }


    /**
     * Posts the message text, the subject and null to the presenter. On success it sends the
     * analytics event, navigates to the inbox tab and shows a confirmation toast; on failure it
     * shows an error toast.
     */
    private fun postConversation() {
        presenter.postConversation(
                object : Callback<Boolean> {
                    override fun onComplete(value: Boolean) {
                        mayRunOnUiThread{
                            if (value) {
                                AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.MessengerEvent.NEW_CONVERSATION_STUDENT.event)
                                try {
                                    findNavController().navigate(com.brineto.R.id.action_fullScreenDialogFragment_to_inboxTabFragment)
                                } catch (e: IllegalStateException) {
                                    // Reached when findNavController throws because no
                                    // NavController is found for this fragment; the screen is
                                    // closed with dismiss instead.
                                    dismiss()
                                }
                                ToastUtils.showMessage(requireContext(),"Nouvelle conversation créée", ToastType.INFO, requireActivity())
                            } else {
                                ToastUtils.showBasicError(requireContext(), requireActivity())
                            }
                        }
                    }
                }, messageField.getText(), subjectField.getText(), null)
    }

    /**
     * Both fields share one watcher, so an edit in either one updates the send button.
     */
    private fun setUpListener() {
        subjectField.addTextChangedListener(textWatcher)
        messageField.addTextChangedListener(textWatcher)
    }

    /**
     * Initialized with the fragment object, before setUpListener can run from buildCustomView, so
     * the watcher already exists when it is attached. Only afterTextChanged acts: every edit of
     * the subject or the message recomputes the send button state.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            changeSendButtonState()
        }
    }
}
