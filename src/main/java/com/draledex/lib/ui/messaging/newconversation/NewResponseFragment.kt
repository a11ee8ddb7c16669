/*
 * Screen for replying inside an existing conversation, where the subject is fixed and the
 * recipients can be edited depending on what the presenter permits. onCreate reads a NewAnswerInfo
 * from the arguments, and buildCustomView later reads it to add a recipient picker and a read-only
 * subject box, then passes the conversation data to the presenter. The presenter owns the selected
 * contacts. Every select or remove goes to the presenter first, and the recipient chips are then
 * rebuilt from its list. Sending runs through the button wired in onResume, which posts the text
 * along with a "remove myself" flag and closes the screen on success.
 */
package com.draledex.lib.ui.messaging.newconversation

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.draledex.lib.MyApplication
import com.draledex.lib.components.colors.StudiColor
import com.draledex.lib.components.dialog.ToastType
import com.draledex.lib.components.fields.STContactSelectField
import com.draledex.lib.components.items.STContactItem
import com.draledex.lib.components.lists.STListBoxView
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.ui.profile.presentation.common.FullScreenDialogFragment
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.module_features_base.utils.Callback
import com.draledex.module_presentation_base.extensions.mayRunOnUiThread
import com.brineto.R
import java.io.Serializable

@Suppress("DEPRECATION")
class NewResponseFragment : AbstractConversationFragment() , ContactChangeListener {

    /**
     * Created in buildCustomView, so every callback and bind method that touches it must run after
     * that call.
     */
    lateinit var recipientsField: STContactSelectField
    lateinit var objectListBox: STListBoxView
    /**
     * Points at this fragment itself, so the select and remove handlers route through
     * onContactAdded and onContactRemoved and keep hasContact current.
     */
    val contactChangeListener: ContactChangeListener = this
    /**
     * Changed only by onContactAdded and onContactRemoved, and always recomputed from the field's
     * current items.
     */
    var hasContact: Boolean = false
    var newAnswerInfo: NewAnswerInfo? = null
    /**
     * Backing list for the subject box; the subject itself is shown as hint text rather than as a
     * list entry.
     */
    lateinit var objectsList: ArrayList<String>
    val fullScreenDialogFragment = FullScreenDialogFragment()


    /**
     * Rewires the send button on every resume; setOnClickListener replaces the previous listener,
     * so clicks never stack.
     */
    override fun onResume() {
        super.onResume()
        sendNewMessage()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed getSerializable overload is used, while older versions fall back
        // to the untyped call plus a cast.
        arguments?.let { args ->
            newAnswerInfo =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARG_INFO, NewAnswerInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(ARG_INFO) as NewAnswerInfo
            }

            if (newAnswerInfo == null) {
                fullScreenDialogFragment.dismiss()
            }
        }
    }
    /**
     * Unknown role names, such as "Teacher" or an empty string, fall through to Learner.
     */
    fun getContactRoleFromString(name: String): STContactItem.Role {
        return when (name) {
            "Official" -> STContactItem.Role.Official
            "Formator" -> STContactItem.Role.Formator
            "Delegate" -> STContactItem.Role.Delegate
            "Learner" -> STContactItem.Role.Learner
            "SubstituteDelegate" -> STContactItem.Role.SubstituteDelegate
            else -> STContactItem.Role.Learner
        }
    }

    override fun buildCustomView(view: View) {
        val textView = view.findViewById<TextView>(R.id.recipient_label)
        textView.visibility = View.GONE

        // Recreated each time the view is built, so both subject box configurations share this one
        // instance.
        objectsList = ArrayList<String>()
        val objectListBoxLayoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // LayoutParams margins are in pixels, so this is 13 px whatever the screen density.
            bottomMargin = 13
        }
        // Disabled because the subject of a reply cannot be changed.
        objectListBox = STListBoxView(requireContext(), null, 0)
        objectListBox.configure(
            STListBoxView.Configuration(
                listValues = objectsList,
                hintText = newAnswerInfo?.subject ?: "",
                enabled = false
            )
        )
        objectListBox.layoutParams = objectListBoxLayoutParam

        val layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        recipientsField = STContactSelectField(requireContext())
        recipientsField.layoutParams = layoutParam

        val containerRecipient = view.findViewById<LinearLayout>(R.id.container_recipient)
        containerRecipient.addView(recipientsField, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))
        val objectAndMessageContainer = view.findViewById<LinearLayout>(R.id.container_object_message)
        objectAndMessageContainer.addView(objectListBox)

        setUpListener()

        // Does nothing when no info was passed, which leaves the picker unconfigured.
        newAnswerInfo?.let {info ->

            presenter.messagingType = info.messagingType
            // The callback runs once the presenter has the answer data. It configures the field
            // before binding, so the chips land in a configured field, and it enables the checkbox
            // only after binding.
            presenter.setAnswerInfo(info.conversationId,
                info.subject,
                info.recipientsIds,
                info.internalServiceCode,
                Callback { hasMape ->
                    configureContactsField()
                    // Only a recipient who did not start the conversation may leave it
                    if(presenter.canRemoveContacts() && !presenter.amITheSender() ) {
                        binding.removeMyselfCheckBox.visibility = View.VISIBLE
                        // Toggling the checkbox changes areContactsDeletable, so both the enabled
                        // state and the chips' delete flags are recomputed.
                        binding.removeMyselfCheckBox.setOnCheckedChangeListener{ _, _ ->
                            this.applyRemoveMyselfActivation()
                            this.bindSelectedContacts()
                        }
                    }
                    bindSelectedContacts()
                    applyRemoveMyselfActivation()
                    // Reapplies the same subject configuration once the presenter has answered.
                    objectListBox.configure(STListBoxView.Configuration(
                        listValues = objectsList,
                        hintText = newAnswerInfo?.subject ?: "",
                        enabled = false
                    ))
                },
                info.senderId)
        }
    }

    fun configureContactsField(){
        // When the user can neither add nor remove recipients, a static "Destinataires" label is
        // shown and the container is stacked vertically above the read-only chips.
        if(!presenter.canAddContact() && !presenter.canRemoveContacts()) {
            binding.recipientLabel.visibility = View.VISIBLE
            binding.recipientLabel.text = "Destinataires"
            binding.containerRecipient.orientation = LinearLayout.VERTICAL
        }

        recipientsField.configure(
            STContactSelectField.Configuration(
                backgroundColor = StudiColor.Yellow.get(),
                textColor = StudiColor.Green.get(),
                onLastItemLoadListener = STContactSelectField.OnLastItemLoadListener {
                    // Scrolling to the end fetches the next page and appends it, while any text
                    // change restarts the search from the first page.
                    loadContacts(false)
                },
                onTextChangeListener = STContactSelectField.TextChangeListener { _ ->
                    loadContacts(true)
                },
                onContactRemoveListener = STContactSelectField.ContactRemoveListener{
                    // The presenter is updated first because bindSelectedContacts rebuilds the
                    // chips from its selected list. The send button state is refreshed last, after
                    // hasContact has been recomputed.
                    presenter.unselectContact(it.id)
                    applyRemoveMyselfActivation()
                    bindSelectedContacts()
                    contactChangeListener.onContactRemoved()
                    changeSendButtonState()
                },
                onContactSelectListener = STContactSelectField.ContactSelectListener { uiContact ->
                    val contactId = uiContact.id
                    // Same order as removal: the presenter is updated, the chips are rebuilt,
                    // hasContact is refreshed, and then the send button.
                    presenter.selectContact(contactId)
                    applyRemoveMyselfActivation()
                    bindSelectedContacts()
                    contactChangeListener.onContactAdded()
                    changeSendButtonState()
                },
                hint = "Destinataires",
                hasTextField = presenter.canAddContact(),
                canDeleteLastItem = presenter.canAddContact() || presenter.canRemoveContacts()
            )
        )
    }

    /**
     * Chips stay deletable with more than two recipients or while "remove myself" is unchecked.
     * For example, two recipients with the box checked gives false, while three gives true.
     */
    fun areContactsDeletable(): Boolean {
        return presenter.selectedContactUIs.size > 2 || !binding.removeMyselfCheckBox.isChecked
    }

    private fun applyRemoveMyselfActivation(){
        // With one selected contact the checkbox is disabled; with two or more it is enabled.
        binding.removeMyselfCheckBox.isEnabled = presenter.selectedContactUIs.size >= 2
    }


    /**
     * Only afterTextChanged acts, re-evaluating the send button each time the message text
     * changes.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
        override fun afterTextChanged(s: Editable?) {
            changeSendButtonState()
        }
    }

    /**
     * Converts presenter contacts into picker suggestions. A handicap value that is not listed
     * maps to icon 0, and suggestions are never deletable. clearList replaces the shown list,
     * while false appends to it.
     */
    internal fun setListContacts(contactUis: ArrayList<NewConversationPresenterImpl.ContactUi>, clearList: Boolean){
        recipientsField.let {
            var listContacts: List<STContactSelectField.ContactUi> = contactUis.map {  uiConversation ->
                val id = uiConversation.id
                val name = uiConversation.pseudo
                val profilePicUrl = uiConversation.profilePictureUrl
                val infoIcon: Int? = when (uiConversation.handicap){
                    NewConversationPresenterImpl.InformationIcon.HANDICAP_WHEELCHAIR -> R.drawable.wheelchair
                    NewConversationPresenterImpl.InformationIcon.HANDICAP_AUTISM -> R.drawable.autism
                    NewConversationPresenterImpl.InformationIcon.HANDICAP_DEF -> R.drawable.ear_off
                    else -> 0
                }
                val role = getContactRoleFromString(uiConversation.role)
                STContactSelectField.ContactUi(id, profilePicUrl, name, infoIcon, deletable = false, role = role)
            }
            if(clearList) { it.newList(listContacts) }
            else{it.addAll(listContacts)}
        }
    }

    private fun loadContacts(resetPagination: Boolean){
        // The result is handled through mayRunOnUiThread before it touches views.
        presenter.loadContacts(
            searchString = recipientsField.text,
            refresh = resetPagination,
            Callback { value ->
                mayRunOnUiThread {
                    when(value){
                        CompletionStatus.VALID -> {
                            // A reset shows the presenter's full contacts, while paging appends
                            // only the lazily loaded part. Statuses other than VALID and ERROR are
                            // ignored.
                            when(resetPagination) {
                                true -> setListContacts(presenter.contacts, true)
                                false -> setListContacts(presenter.getLazyLoadedListOfContacts(), false)
                            }
                        }
                        CompletionStatus.ERROR ->{
                            ToastUtils.showBasicError(requireContext(), requireActivity())
                        }
                        else -> {}
                    }
                }
            }
        )
    }
    fun sendNewMessage() {
        sendButton.setOnClickListener {
            postMessage()
        }
    }

    /**
     * Replaces all chips at once. A chip is deletable only if the presenter allows removal,
     * areContactsDeletable holds, and the contact itself is marked deletable.
     */
    fun bindSelectedContacts() {
        recipientsField.items = ArrayList(presenter.getSelectedContactList().mapIndexed { index, uiC ->
            val uiContact = uiC
            val id = uiContact.id
            val nickName = uiContact.pseudo
            val profilePicUrl = uiContact.profilePictureUrl
            val deletable:Boolean = presenter.canRemoveContacts() && areContactsDeletable() && uiContact.deletable
            val infoIcon: Int? = when (uiContact.handicap){
                NewConversationPresenterImpl.InformationIcon.HANDICAP_WHEELCHAIR -> R.drawable.wheelchair
                NewConversationPresenterImpl.InformationIcon.HANDICAP_AUTISM -> R.drawable.autism
                NewConversationPresenterImpl.InformationIcon.HANDICAP_DEF -> R.drawable.ear_off
                else -> 0
            }
            val role = getContactRoleFromString(uiContact.role)
            STContactSelectField.ContactUi(id, profilePicUrl, nickName, infoIcon, deletable = deletable, role) })
    }
    /**
     * The leave flag is sent only when the checkbox is both visible and checked. On success an
     * analytics event is logged according to the messaging type, then the screen is dismissed and
     * a success toast is shown.
     */
    private fun postMessage(){
        presenter.postMessage(Callback { value ->
            mayRunOnUiThread {
                if (value) {
                    when (presenter.messagingType) {
                        "FormatorOrOfficialIncluded" -> AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.MessengerEvent.NEW_ANSWER_STUDI.event)
                        else -> AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.MessengerEvent.NEW_ANSWER_STUDENT.event)
                    }
                    dismiss()
                    // Leaving the conversation also pops the back stack, since the user no longer
                    // belongs to the conversation shown behind this screen.
                    if(binding.removeMyselfCheckBox.isChecked && binding.removeMyselfCheckBox.visibility == View.VISIBLE)
                    {
                        findNavController().popBackStack()
                    }
                    ToastUtils.showMessage(requireContext(), "Message envoyé", ToastType.SUCCESS, requireActivity())
                }
                else{
                    Toast.makeText(context, "Erreur lors de l'envoi du message", Toast.LENGTH_SHORT).show()
                }

            }
        }, messageField.getText(), binding.removeMyselfCheckBox.isVisible && binding.removeMyselfCheckBox.isChecked)
    }
    private fun setUpListener() {
        // Removing before adding keeps the watcher registered only once even if this runs again.
        messageField.removeTextChangedListener(textWatcher)
        messageField.addTextChangedListener(textWatcher)
    }

    /**
     * Serializable so it can be stored in the arguments Bundle under ARG_INFO. messagingType
     * defaults to "" and senderId to 0 when the caller omits them.
     */
    data class NewAnswerInfo (
        val conversationId:Int,
        val subject:String,
        val recipientsIds:Array<Int>,
        val internalServiceCode:Int?,
        val messagingType:String = "",
        val senderId:Int = 0
    ): Serializable

    companion object {
        const val ARG_INFO = "arg_infos"
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getPageNameForAnalytics(): String {
        // The screen name comes from a string resource, read through the application context.
        return MyApplication.appContext.getString(com.draledex.R.string.GA_SCREEN_NEW_CONVERSATION)
    }

    override fun isConnected() {
        TODO("Not yet implemented")
    }

    override fun notConnected() {
        TODO("Not yet implemented")
    }

    override fun getAllViews(v: View) {
        TODO("Not yet implemented")
    }

    /**
     * Derives the result from the field's items rather than counting additions.
     */
    override fun onContactAdded(): Boolean {
        hasContact = recipientsField.items.isNotEmpty()
        return hasContact
    }

    /**
     * Same derivation as onContactAdded, so after a removal hasContact is false once the field is
     * empty.
     */
    override fun onContactRemoved(): Boolean {
        hasContact = recipientsField.items.isNotEmpty()
        return hasContact
    }

    override fun onUploadFail() {
    }

    override fun onUploadReject() {
    }
}
