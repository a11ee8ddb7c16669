/*
 * Builds a form for starting a conversation with one service. The service is shown as a fixed
 * chip, and the user picks an object and, when that object has any, a sub-object before the
 * message can be sent. buildCustomView creates the two list boxes, and onResume asks the presenter
 * for objects and attaches the click listeners. Each presenter request reports back through a
 * Callback<Boolean>, whose handler reloads the lists from presenter.objects or
 * presenter.subObjects on the UI thread. After a successful send, backNavControllerId decides
 * whether to pop the back stack, navigate or dismiss.
 */
package com.draledex.lib.ui.messaging.newconversation

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.google.android.material.divider.MaterialDivider
import com.draledex.lib.components.fields.STContactSelectField
import com.draledex.lib.components.lists.STListBoxView
import com.draledex.lib.data.provider.UploadableDocument
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.ui.messaging.newconversation.NewConversationPresenterImpl.ObjectModel
import com.draledex.lib.ui.messaging.newconversation.NewConversationPresenterImpl.SubObjectModel
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.module_features_base.utils.Callback
import com.draledex.module_presentation_base.extensions.ConnectivityHelper
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.draledex.module_presentation_base.extensions.ViewHelper
import com.brineto.R

class NewConversationServiceFragment : AbstractConversationFragment (){

    /**
     * A value of 0 means no destination was passed, so a successful send dismisses.
     * JUST_POP_BACK_STACK pops the back stack, and any other value is used as a navigation
     * destination id.
     */
    var backNavControllerId = 0

    lateinit var listTypeObject: STListBoxView
    lateinit var listTypeSubObject: STListBoxView
    lateinit var recipientField: STContactSelectField
    lateinit var listOptions: ArrayList<String>
    var isSubObjectSelected = false
    lateinit var subObjectList: ArrayList<String>
    lateinit var initEmptyList: ArrayList<String>
    lateinit var materialDivider: MaterialDivider
    /**
     * Position i in listOptions matches presenter.objects[objectIndices[i]]. For example, objects
     * with libelles "A", null and "C" give listOptions [A, C] and objectIndices [0, 2].
     */
    private val objectIndices = ArrayList<Int>()
    private val subObjectIndices = ArrayList<Int>()

    var isObjectSelected = false
    lateinit var valueOfObject: String
    /**
     * Stays null until a sub-object is clicked, and goes back to null whenever a different object
     * is picked. It is passed as-is to postConversation.
     */
    var valueOfSubObject: String? = null
    lateinit var textContent: String
    var isMessageFieldEmpty = true

    companion object {
        const val ARG_SERVICE_CODE = "ARG_SERVICE_CODE"
        const val ARG_SERVICE_NAME = "ARG_SERVICE_NAME"
        const val ARG_BACK_NAV_CONTROLLER_ID = "ARG_BACK_NAV_CONTROLLER_ID"
        /**
         * Sentinel for ARG_BACK_NAV_CONTROLLER_ID that means leave by popping the back stack
         * rather than navigating to a destination.
         */
        const val JUST_POP_BACK_STACK = -1
    }

    override fun onResume() {
        super.onResume()
        // The loading state stays on until objectsCallback finishes, whether the fetch succeeds or
        // fails.
        ViewHelper.setLoading(this, true)

        val args = arguments
        if (args != null) {
            // toString turns a missing argument into the text "null" instead of a Kotlin null.
            presenter.serviceCode = args.getString(ARG_SERVICE_CODE).toString()
            presenter.serviceName = args.getString(ARG_SERVICE_NAME).toString()
            if (args.containsKey(ARG_BACK_NAV_CONTROLLER_ID)) {
                backNavControllerId = args.getInt(ARG_BACK_NAV_CONTROLLER_ID)
            }
        }
        // Each resume triggers a new fetch; setListObjects replaces the contents of
        // listOptions.
        presenter.getObjects(objectsCallback)

        presenter.messagingType = "FormatorOrOfficialIncluded"
        // Both listeners use the list boxes that buildCustomView creates, so that method must have
        // run before this point.
        setOnObjectClickedListener()
        setSubObjectSelectedListener()

        // Posting happens only when the network check passes. valueOfObject is assigned only in
        // the object click listener.
        sendButton.setOnClickListener {
            val context = context
            if (context != null && ConnectivityHelper.isConnectedToNetwork(
                    context,
                    getString(R.string.dialog_message_no_network)
                )
            ) {
                presenter.postConversation(
                    sendMessageCallback,
                    getMessageContent(),
                    valueOfObject,
                    valueOfSubObject
                )
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        ViewHelper.setLoading(this, false)
    }

    override fun notConnected() {

    }

    override fun isConnected() {

    }

    override fun getTitle(): String {
        return ""
    }

    override fun getPageNameForAnalytics(): String {
        return ""
    }

    /**
     * The same listOptions and subObjectList instances given to configure are later cleared and
     * refilled in place by setListObjects and setListSubObjects.
     */
    override fun buildCustomView(view: View) {
        materialDivider = view.findViewById(R.id.subject_divider)
        listOptions = ArrayList()
        subObjectList = ArrayList()
        initEmptyList = ArrayList()

        this.joinAudioButton.visibility = View.GONE
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // The margin is a raw pixel value, and these params are applied only to listTypeObject.
        params.bottomMargin = 13.toInt()

        listTypeObject = STListBoxView(requireContext(), null, 0)
        listTypeSubObject = STListBoxView(requireContext(), null, 0)
        recipientField = STContactSelectField(requireContext())

        listTypeObject.configure(
            STListBoxView.Configuration(
                listOptions,
                "Objet du message",
                false
            )
        )

        listTypeSubObject.configure(
            STListBoxView.Configuration(
                subObjectList,
                "Sous-objet du message",
                false
            )
        )

        listTypeObject.layoutParams = params

        // Arguments are read here as well as in onResume, so presenter.serviceName is already set
        // when the chip text is taken from it below.
        val args = arguments
        if (args != null) {
            presenter.serviceCode = args.getString(ARG_SERVICE_CODE).toString()
            presenter.serviceName = args.getString(ARG_SERVICE_NAME).toString()
            if(args.containsKey(ARG_BACK_NAV_CONTROLLER_ID)){
                backNavControllerId = args.getInt(ARG_BACK_NAV_CONTROLLER_ID)
            }
        }

        val chip = Chip(requireContext())
        chip.text = presenter.serviceName
        materialDivider.visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.container_recipient).addView(chip)
        view.findViewById<LinearLayout>(R.id.container_object_message).addView(listTypeObject)
        view.findViewById<LinearLayout>(R.id.container_object_message).addView(listTypeSubObject)

        setUpListener()
    }

    private fun setUpListener() {
        // Every edit of the message re-evaluates whether the send button should be enabled.
        this.messageField.addTextChangedListener(textWatcher)
    }


    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            changeSendButtonState()
        }
    }


    fun setListObjects(objectsList: ArrayList<ObjectModel>) {
        ThreadsHelper.mayRunOnUiThread(this) {
            // Objects without a libelle are skipped; objectIndices maps each list position
            // back to presenter.objects.
            listOptions.clear()
            objectIndices.clear()
            objectsList.forEachIndexed { i, _ ->
                objectsList[i].libelle?.let {
                    listOptions.add(it)
                    objectIndices.add(i)
                }
            }
        }
    }

    /**
     * The parameter shadows the field of the same name, so this.subObjectList refers to the field.
     * The enable check uses the unfiltered model list, so it holds even when no model has a
     * libelle.
     */
    fun setListSubObjects(subObjectList: ArrayList<SubObjectModel>) {
        ThreadsHelper.mayRunOnUiThread(this) {
            this.subObjectList.clear()
            subObjectIndices.clear()
            subObjectList.forEachIndexed { i, _ ->
                subObjectList[i].libelle?.let {
                    this.subObjectList.add(it)
                    subObjectIndices.add(i)
                }
            }
            if (subObjectList.isNotEmpty()) {
                listTypeSubObject.enable()
            }
            listTypeSubObject.setList(this.subObjectList)
        }
    }

    fun setOnObjectClickedListener() {
        listTypeObject.setOnItemClickListener { _, _, position, _ ->
            listTypeSubObject.disable()
            if (isSubObjectSelected) {
                listTypeSubObject.setText(null)
                isSubObjectSelected = false
                valueOfSubObject = null
            }
            val context = context
            if (context != null && ConnectivityHelper.isConnectedToNetwork(
                    context,
                    getString(R.string.dialog_message_no_network)
                )
            ) {
                // With no network, no sub-objects are fetched, but the object is still recorded
                // below.
                presenter.getSubObjects(subObjectsCallback, presenter.objects[objectIndices[position]].code)
            }
            isObjectSelected = true
            valueOfObject = presenter.objects[objectIndices[position]].code

            changeSendButtonState()
        }
    }

    fun setSubObjectSelectedListener() {
        listTypeSubObject.setOnItemClickListener { _, _, position, _ ->
            valueOfSubObject = presenter.subObjects[subObjectIndices[position]].code
            isSubObjectSelected = true
            changeSendButtonState()
        }
    }

    /**
     * On true, presenter.objects is ready, so the object box is enabled and filled. On false, an
     * error toast is shown. The loading state is cleared in both cases.
     */
    private val objectsCallback = object : Callback<Boolean> {
        override fun onComplete(isConfigGetSuccessfully: Boolean) {
            ThreadsHelper.mayRunOnUiThread(this@NewConversationServiceFragment) {
                when (isConfigGetSuccessfully) {
                    true -> {
                        listTypeObject.enable()
                        setListObjects(presenter.objects)
                    }
                    false -> {
                        Log.v("CONFIG", "error getting configs")
                        ToastUtils.showBasicError(requireContext(), requireActivity())
                    }
                }
                ViewHelper.setLoading(this@NewConversationServiceFragment, false)
            }
        }
    }

    /**
     * After the list refresh, the send state is checked again because readiness depends on whether
     * subObjectList is empty.
     */
    private val subObjectsCallback = object : Callback<Boolean> {
        override fun onComplete(allMessagesSuccessfullyGotten: Boolean) {
            ThreadsHelper.mayRunOnUiThread(this@NewConversationServiceFragment) {
                when (allMessagesSuccessfullyGotten) {
                    true -> {
                        setListSubObjects(presenter.subObjects)
                        changeSendButtonState()
                    }
                    false -> {
                        Log.v("CONFIG", "error getting configs")
                        ToastUtils.showBasicError(requireContext(), requireActivity())
                    }
                }

            }
        }
    }

    /**
     * Copies the field text into presenter.contentMessage and returns it. It sets
     * isMessageFieldEmpty to false whatever the text is.
     */
    fun getMessageContent(): String {
        presenter.contentMessage = messageField.getText()
        isMessageFieldEmpty = false
        return presenter.contentMessage
    }

    override fun onAttachmentChange(
        fileAttachments: ArrayList<UploadableDocument>,
        audioAttachment: UploadableDocument?
    ) {
        // Passes null for the audio attachment, so only file attachments reach the base class. The
        // join-audio button is hidden for the same reason.
        super.onAttachmentChange(fileAttachments, null)
    }

    override fun isReadyToSend(): Boolean {
        // The send button needs an object, a sub-object unless the fetched list is empty, and
        // non-empty text. For example, if an object's fetch returns no sub-objects, subObjectList
        // is empty and the sub-object condition is met without a pick.
        return super.isReadyToSend() && isObjectSelected && (isSubObjectSelected || subObjectList.isEmpty()) && !TextUtils.isEmpty(messageField.getText())
    }

    override fun onUploadFail() {

    }

    override fun onUploadReject() {

    }

    override fun getAllViews(v: View) {

    }

    private val sendMessageCallback = object : Callback<Boolean> {
        override fun onComplete(messageSuccessfullySent: Boolean) {
            ThreadsHelper.mayRunOnUiThread(this@NewConversationServiceFragment) {
                when (messageSuccessfullySent) {
                    true -> {
                        // The analytics event is sent only after a successful post.
                        AnalyticsHelper.getInstance().sendEvent(
                            AnalyticsHelper.MessengerEvent.NEW_CONVERSATION_STUDI.event
                        )
                        // If the fragment has no NavController, findNavController throws
                        // IllegalStateException, and the fragment is dismissed instead.
                        try {
                            if (backNavControllerId != 0) {
                                if (backNavControllerId == JUST_POP_BACK_STACK) {
                                    findNavController().popBackStack()
                                } else {
                                    findNavController().navigate(backNavControllerId)
                                }
                            } else {
                                dismiss()
                            }
                        } catch (e: IllegalStateException) {
                            dismiss()
                        }
                    }
                    false -> {
                        Log.v("CONFIG", "error getting configs")
                        // On failure the form keeps its selections and text, so the user can tap
                        // send again.
                        ToastUtils.showBasicError(requireContext(), requireActivity())
                    }
                }
            }
        }
    }


}
