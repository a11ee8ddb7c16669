/*
 * Hosts a screen for composing a new message, with a multiline text field, a list of file
 * attachments and at most one audio attachment. Each kind of attachment has its own
 * UploadableControllerWithVerticalContainer. onCreate builds both controllers and the presenter.
 * onCreateView inflates the layout and wires the attach buttons. onViewCreated lets the subclass
 * build its views, then sets up a disabled send button, and onResume binds each controller to its
 * container layout. Both controllers report to one shared listener, which re-checks whether
 * sending is allowed and passes the current attachment ids to the presenter.
 */
package com.draledex.lib.ui.messaging.newconversation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.draledex.lib.abstracts.MyAbstractUploadableFragment
import com.draledex.lib.components.button.STPrimaryButton
import com.draledex.lib.components.colors.StatusColor
import com.draledex.lib.components.dialog.STBottomSheetActionDialogFragment
import com.draledex.lib.components.dialog.ToastType
import com.draledex.lib.components.fields.STTextField
import com.draledex.lib.data.provider.UploadableDocument
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.ui.common.uploadableController.UploadableControllerWithVerticalContainer
import com.draledex.lib.ui.profile.presentation.common.FullScreenContentFragment
import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidity
import com.draledex.module_presentation_base.extensions.ConnectivityHelper
import com.draledex.module_presentation_base.helpers.AttachmentIntentHelper
import com.brineto.R
import com.brineto.databinding.FragmentNewConversationBinding
import java.io.File
import belvonex.loaderManager.tasks.LoaderTask

/**
 * Subclasses must implement buildCustomView and may override the upload hooks, isReadyToSend,
 * changeSendButtonState and onAttachmentChange.
 */
abstract class AbstractConversationFragment :
    MyAbstractUploadableFragment(), FullScreenContentFragment {

    ///////////////////////PROPERTIES//////////////////////

    lateinit var presenter: NewConversationPresenter
    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNewConversationBinding
    /**
     * Set through registerListener and used by dismiss only when no NavController is reachable.
     */
    var listener: FullScreenContentFragment.OnFinishListener? = null

    lateinit var senderUsernameTextView: TextView
    lateinit var sendButton: STPrimaryButton
    lateinit var messageField: STTextField
    lateinit var attachmentUploadableController: UploadableControllerWithVerticalContainer
    lateinit var audioAttachmentUploadableController: UploadableControllerWithVerticalContainer

    /**
     * Both controllers share this one listener, and a callback does not say which controller
     * raised it. That is why removal calls go to both controllers.
     */
    val attachmentControllerListener: UploadableControllerWithVerticalContainer.Listener =
        object : UploadableControllerWithVerticalContainer.Listener {
            override fun onUploadRemovedByUser(
                fileName: String,
                uploadableDocument: UploadableDocument
            ) {
                uploadableDocument?.let {
                    attachmentUploadableController.removeUpload(it)
                    audioAttachmentUploadableController.removeUpload(it)
                }
                // The send state is refreshed before the presenter hears of the change, so the
                // button already reflects the shorter list.
                changeSendButtonState()
                notifyDocChange()
            }

            // isUploading has just turned on, so this normally disables the send button.
            override fun onUploadManagerStart() {
                changeSendButtonState()

            }

            override fun onUploadManagerDone(
                successCount: Int,
                canceledCount: Int,
                failedCount: Int,
                totalCount: Int
            ) {
                // Once a batch ends, isUploading can clear and the button may re-enable. The
                // presenter then receives the final attachment lists.
                changeSendButtonState()
                notifyDocChange()
            }

            override fun onUploadFailed(
                fileName: String?,
                cause: LoaderTask.TaskFailureCause,
                uploadableDocument: UploadableDocument
            ) {
                uploadableDocument?.let {
                    attachmentUploadableController.removeUpload(it)
                    audioAttachmentUploadableController.removeUpload(it)
                }
                // A failed upload is dropped from the lists and then reported through the
                // onUploadFail hook.
                changeSendButtonState()
                onUploadFail()
            }

            override fun onUploadRejected(
                fileName: String?,
                cause: UploadFileValidity.UploadRejectionCause,
                uploadableDocument: UploadableDocument
            ) {
                uploadableDocument?.let {
                    attachmentUploadableController.removeUpload(it)
                    audioAttachmentUploadableController.removeUpload(it)
                }
                // A rejected upload is dropped like a failed one but reported through
                // onUploadReject.
                changeSendButtonState()
                onUploadReject()
            }

            // A canceled upload is not removed here and is reported through the same onUploadFail
            // hook as a failure.
            override fun onUploadCanceled(
                fileName: String?,
                uploadableDocument: UploadableDocument
            ) {
                changeSendButtonState()
                onUploadFail()
            }

        }

    lateinit var joinFileButton: ImageView
    lateinit var joinAudioButton: ImageView

    /**
     * Runs in onViewCreated before configureSendButton, so an override must not call
     * changeSendButtonState, because sendButton is still unset at that point.
     */
    abstract fun buildCustomView(view: View)

    ///////////////////////FRAGMENT LIFECYCLE//////////////////////

    open fun onUploadFail() {}
    /**
     * Both upload hooks do nothing by default, so subclasses add their own user feedback.
     */
    open fun onUploadReject() {}
    /**
     * Only identifiers reach the presenter. For example, two files with guuids a and b plus no
     * audio give the list [a, b] and null.
     */
    open fun onAttachmentChange(fileAttachments: ArrayList<UploadableDocument>, audioAttachment: UploadableDocument?) {
        presenter.onAttachmentChange(ArrayList(fileAttachments.map{ it.guuid }), audioAttachment?.guuid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The controllers are created before any view exists, so uploads started from
        // onActivityResult always have a controller to go to.
        attachmentUploadableController =
            UploadableControllerWithVerticalContainer(requireActivity())
        audioAttachmentUploadableController =
            UploadableControllerWithVerticalContainer(requireActivity())
        attachmentUploadableController.setListener(attachmentControllerListener)
        audioAttachmentUploadableController.setListener(attachmentControllerListener)
        // The presenter is created here, so onAttachmentChange depends on onCreate having run.
        presenter = NewConversationPresenterImpl(requireContext(), "")

    }

    override fun onResume() {
        super.onResume()

        // Containers are re-bound on every resume. If the view is gone, binding is skipped.
        view?.findViewById<LinearLayout>(R.id.container_attachment)
            ?.let { attachmentUploadableController.bindContainerView(it) }
        view?.findViewById<LinearLayout>(R.id.container_audio_attachment)
            ?.let { audioAttachmentUploadableController.bindContainerView(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewConversationBinding.inflate(inflater, container, false)

        // The sender label is fixed to "Moi" and never changes afterwards.
        senderUsernameTextView = binding.root.findViewById(R.id.sender_username) as TextView
        senderUsernameTextView.text = "Moi"

        joinFileButton = binding.root.findViewById(R.id.join_file) as ImageView
        joinFileButton.setOnClickListener { showActionDialog() }

        joinAudioButton = binding.root.findViewById(R.id.join_vocal) as ImageView
        // This click listener is replaced inside createMessageField, which runs on the next
        // statement, by one that blocks a second audio file.
        joinAudioButton.setOnClickListener { startAudioIntent() }

        messageField = createMessageField(binding.root)

        // The remove-myself option is always hidden on this screen.
        binding.root.findViewById<CheckBox>(R.id.remove_myself_checkBox).visibility = View.GONE

        return binding.root
    }

    ///////////////////////FRAGMENT SETUP//////////////////////

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subclass view is built first, then the send button is looked up in the same view and
        // disabled.
        buildCustomView(view)
        configureSendButton(view)

    }

    ///////////////////////COMPONENTS BUILDING//////////////////////

    private fun createMessageField(view: View): STTextField {
        val field = STTextField(requireContext())
        val configuration = STTextField.Configuration(
            hint = "Ecrire ici",
            maxLines = 16,
            maxLength = 800,
            multiline = true
        )
        field.configure(configuration)
        binding.containerContentMessage.addView(field)
        // This sets the same action-dialog handler that onCreateView already attached to
        // join_file.
        view.findViewById<ImageView>(R.id.join_file).setOnClickListener {
            showActionDialog()
        }
        view.findViewById<ImageView>(R.id.join_vocal).let {
            it.setOnClickListener {
                // Only one audio attachment is allowed. With one already listed, a warning toast
                // is shown instead of opening the audio picker.
                if(audioAttachmentUploadableController.listUploadableDocuments.size > 0){
                    ToastUtils.showMessage(
                        it.context,
                        "Vous ne pouvez envoyer qu'un seul fichier audio par message",
                        ToastType.WARNING,
                        requireActivity()
                    )
                } else {
                    startAudioIntent()
                }
            }
        }
        return field
    }

    private fun showActionDialog() {

        val dialog = STBottomSheetActionDialogFragment()

        val listener = object : STBottomSheetActionDialogFragment.Listener {
            override fun onItemClicked(index: Int) {
                // Indexes 0 to 2 map to attachment actions. Index 3, "Annuler", only dismisses the
                // dialog.
                if (index < 3) {
                    onAttachmentActionSelected(index)
                }
                dialog.dismiss()
            }
        }

        val actions: ArrayList<STBottomSheetActionDialogFragment.Action> =
            arrayListOf(
                STBottomSheetActionDialogFragment.Action(
                    resourceInt = R.drawable.ic_info,
                    title = "Sélectionner une photo"
                ),
                STBottomSheetActionDialogFragment.Action(
                    resourceInt = R.drawable.waiting,
                    title = "Prendre une photo"
                ),
                STBottomSheetActionDialogFragment.Action(
                    resourceInt = R.drawable.check,
                    title = "Ajouter un fichier"
                ),
                STBottomSheetActionDialogFragment.Action(
                    resourceInt = null,
                    title = "Annuler",
                    color = StatusColor.Red.get()
                ),
            )

        dialog.configure(
            STBottomSheetActionDialogFragment.Configuration(
                "Ajouter une pièce jointe",
                null,
                "Ajouter une pièce jointe",
                true,
                actions,
                listener
            )
        )

        dialog.show(childFragmentManager, "changes status")

    }

    private fun onAttachmentActionSelected(index: Int) {

        // 0 and 2 both open the document picker; the true flag is passed for the photo choice and
        // false for any file.
        when (index) {
            0 -> startDocumentIntent(true)
            1 -> startCameraIntent()
            2 -> startDocumentIntent(false)
        }

    }

    private fun configureSendButton(view: View) {
        sendButton = view.findViewById(R.id.send_button)
        val configuration = STPrimaryButton.Configuration(
            text = "Envoyer"
        )
        sendButton.configure(configuration)
        // The button starts disabled and is only enabled later by changeSendButtonState.
        sendButton.isEnabled = false
    }


    ///////////////////////ACTION//////////////////////

    open fun isReadyToSend(): Boolean {
        // All conditions must hold: non-empty text, a network connection, and neither controller
        // uploading. With no attached context the connectivity check yields false.
        return !TextUtils.isEmpty(messageField.getText()) &&
                context?.let { ConnectivityHelper.isConnectedToNetwork(it) } == true &&
                !audioAttachmentUploadableController.isUploading && !attachmentUploadableController.isUploading
    }

    open fun changeSendButtonState() {
        // Requires configureSendButton to have run, otherwise sendButton is uninitialized.
        sendButton.isEnabled = isReadyToSend()
    }

    fun notifyDocChange(){
        // The list is copied so that later changes in the controller do not alter what was passed
        // on.
        val filesUploaded: ArrayList<UploadableDocument> = ArrayList(attachmentUploadableController.listUploadableDocuments)
        // The audio controller is limited to one entry by the click guard, so only index 0 is
        // read. An empty list gives null.
        val audioUploaded = audioAttachmentUploadableController.listUploadableDocuments.getOrNull(0)
        onAttachmentChange(filesUploaded, audioUploaded )
    }

    fun dismiss() {
        // popBackStack is tried first. Any IllegalStateException, such as when no NavController
        // exists, falls back to the registered listener, and nothing happens if there is none.
        try {
            findNavController().popBackStack()
        } catch (e: IllegalStateException) {
            //findNavController fails when no NavController is available.
            //We use listener if present.
            listener?.onFinish()
        }
    }

    /////////////////////////////////////
    /////Implementation FullScreenContentFragment/////
    /////////////////////////////////////

    override fun registerListener(listener: FullScreenContentFragment.OnFinishListener) {
        this.listener = listener
    }

    override fun unregisterListener(listener: FullScreenContentFragment.OnFinishListener) {
        // Only the listener that is currently registered can unregister itself. Any other instance
        // is ignored.
        if (this.listener == listener) {
            this.listener = null
        }
    }

    override fun getPageTitle(context: Context?): String = "Nouveau message"

    override fun isValidateButtonDisplaed(): Boolean = false

    override fun getButtonTitle(context: Context?): String = "Envoyer"

    /**
     * The host's own button is reported as disabled and its click does nothing. Sending is handled
     * by sendButton in the layout.
     */
    override fun isButtonEnabled(): Boolean = false

    override fun onButtonClicked() {
    }

    override fun isDividerDisplayed(): Boolean = false

    override fun isBackButtonDisplayed(): Boolean = true

    override fun isValidateButtonDisplayed(): Boolean = false

    override fun onBackPressed(): Boolean = true

    /////////////////////////////////////
    ///Implementation Uploadable Fragment/////
    /////////////////////////////////////

    override fun onNewDocumentReadyForUpload(file: File?) {
        // Documents arriving this way always go to the file controller, never the audio one.
        file?.let { attachmentUploadableController.uploadFile(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Without an attached context the result is dropped and nothing is uploaded.
        context?.let{

            mAttachmentIntentHelper.onActivityResult(
                it,
                requestCode,
                resultCode,
                data,
                mDocImageOnly,
                object : AttachmentIntentHelper.Listener {
                    override fun onNewDocumentReadyForUpload(file: File?) {
                        // Request 1002 delivers the audio attachment
                        if (requestCode == 1002) {
                            file?.let { audioAttachmentUploadableController.uploadFile(it) }
                        } else {
                            file?.let { attachmentUploadableController.uploadFile(it) }
                        }
                    }
                }

            )

        }

    }
}
