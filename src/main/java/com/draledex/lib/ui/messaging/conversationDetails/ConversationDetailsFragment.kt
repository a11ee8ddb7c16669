/*
 * Shows one messaging conversation as a header (subject, correspondents, status, information
 * icons) followed by its messages, with actions to reply, change status and archive. The fragment
 * reads the conversation id from its arguments and builds a ConversationDetailsPresenter in
 * onViewCreated. It then asks the presenter for details and messages. Each presenter callback
 * rebinds views from the presenter's headerUi and messageUis inside mayRunOnUiThread. bindHeader
 * rebuilds both adapters and the ConcatAdapter every time, so message rows must be bound again
 * after each header bind. Back-stack changes, a return to this destination and visibility changes
 * all call onResume, which reloads the details.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.draledex.lib.comm.ObservableTask.ObservableTaskMessagerie
import com.draledex.lib.components.button.STFloatingPrimaryButton
import com.draledex.lib.components.colors.StatusColor
import com.draledex.lib.components.colors.StudiColor
import com.draledex.lib.components.dialog.STBottomSheetActionDialogFragment
import com.draledex.lib.components.dialog.ToastType
import com.draledex.lib.components.items.STMessageItem
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.ui.mainActivity.MainActivity
import com.draledex.lib.ui.messaging.newconversation.NewResponseFragment
import com.draledex.lib.ui.profile.presentation.common.FullScreenDialogFragment
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.module_presentation_base.extensions.isConnectedToNetwork
import com.draledex.module_presentation_base.extensions.mayRunOnUiThread
import com.draledex.module_presentation_base.helpers.FileOpener
import com.brineto.R

/**
 * Implements FullScreenDialogFragment.OnDismissListener, whose callback here is empty.
 */
class ConversationDetailsFragment : Fragment(), FullScreenDialogFragment.OnDismissListener {

    /**
     * Created in onViewCreated. Every fetch, status change and archive goes through it, and its
     * headerUi, messageUis, recipientIds and senderId are read back after each successful
     * callback.
     */
    lateinit var presenter: ConversationDetailsPresenter
    /**
     * Zero until onCreate reads the argument; a missing key also leaves it zero.
     */
    var conversationId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_conversation_details, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate rather than onViewCreated, so a view rebuild alone does not resend the
        // screen event.
        AnalyticsHelper.getInstance().sendScreenEvent(getString(com.draledex.R.string.GA_SCREEN_MESSAGE_DETAIL))

        arguments?.apply {
            // newInstance stores the id with putSerializable. The stored value is a boxed Int, so
            // getInt reads it back.
            conversationId = getInt(ARG_CONVERSATION_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist before configure below and before any listener can fire, since
        // all of them call into it.
        presenter = ConversationDetailsPresenterImpl(requireContext(), conversationId)
        responseMessageButton = view.findViewById(R.id.floatingButton)
        messageSwipeLayout = view.findViewById(R.id.swipe_container)
        // Pull-to-refresh reloads the header and the messages only when the network check passes;
        // the check is given the no-network message text.
        messageSwipeLayout.setOnRefreshListener {
            context?.let { context ->
                if (!context.isConnectedToNetwork(getString(R.string.dialog_message_no_network))) {
                    return@setOnRefreshListener
                }

                getDetails(true)
            }
        }
        // Must be assigned before configure, because the details callback calls initAdapters,
        // which sets this view's layout manager and adapter.
        messageRecyclerView = view.findViewById(R.id.recycler_view_message)

        // Starts the first details load and requests the read mark. onResume runs after
        // onViewCreated and issues another details load.
        configure()

        responseMessageButton.configure(
            STFloatingPrimaryButton.Configuration(
                text = "Répondre",
                contentDescription = "Répondre aux destinataires",
                iconResource = R.drawable.edit,
                backGroundColor = StudiColor.Yellow.get(),
                textColor = Color.BLACK
            )
        )

        // Uses the same network gate as the header's reply action, then opens the reply screen.
        responseMessageButton.setOnClickListener {
            context?.let { context ->
                if (!context.isConnectedToNetwork(getString(R.string.dialog_message_no_network))) {
                    return@let
                }

                showAnswerFragment()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads details with messages each time the fragment resumes. The back-stack,
        // destination and hidden-state listeners also call this method directly to force a reload.
        getDetails(true)
    }

    /**
     * Fetches details with messages, then requests the read mark without waiting for the details
     * callback.
     */
    fun configure() {
        getDetails(true)
        markConversationAsRead()
    }

    /**
     * Replaced on every initAdapters call, so it is read only after bindHeader has rebuilt it.
     */
    private var conversationDetailsHeaderAdapter: ConversationDetailsHeaderAdapter? = null
    private var messageAdapter: STMessageAdapter? = null
    lateinit var messageSwipeLayout: SwipeRefreshLayout
    private lateinit var messageRecyclerView: RecyclerView
    var dialogFragment: DialogFragment? = null
    lateinit var responseMessageButton: STFloatingPrimaryButton
    val subject: String = ""

    /**
     * Registered on the activity's fragment manager by showAnswerFragment and removed in
     * onDestroyView. Any back-stack change in that manager triggers a full reload.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        // On va recharger les data lorsqu'on revient d'un back stack
        onResume()
    }

    /**
     * Created lazily once and reused, so repeated initAdapters calls can remove and re-add the
     * same instance.
     */
    private var divider: DividerItemDecoration? = null
    /**
     * Builds fresh header and message adapters and installs them in a new ConcatAdapter.
     * bindHeader calls this, so every header bind resets the message list to empty until
     * bindMessages runs.
     */
    private fun initAdapters() {
        // The header starts from fixed values. When headerUi is non-null, bindHeader overwrites
        // this configuration right after this method returns.
        conversationDetailsHeaderAdapter = ConversationDetailsHeaderAdapter(
            configuration = ConversationDetailsHeaderAdapter.Configuration(
                subject = "oui",
                correspondants = "",
                canChangeStatus = false,
                hasAttachment = false,
                isArchived = false,
                status = Status.NONE,
                informationIconList = emptyList()
            ), sendClickListener = ConversationDetailsHeaderAdapter.SendClickListener {

                // Each header action checks the network first; the labelled return exits only the
                // listener lambda, which skips the action.
                context?.let { context ->
                    if (!context.isConnectedToNetwork(getString(R.string.dialog_message_no_network))) {
                        return@SendClickListener
                    }

                    showAnswerFragment()
                }

            }, dropDownClickedLister = ConversationDetailsHeaderAdapter.DropDownClickedLister {
                // Opening the status dialog has no network check; the check is done per item
                // inside the dialog listener.
                showActionDialog()
            }, archiveClickedListener = ConversationDetailsHeaderAdapter.ArchiveClickedListener {
                context?.let { context ->
                    if (!context.isConnectedToNetwork(getString(R.string.dialog_message_no_network))) {
                        return@ArchiveClickedListener
                    }

                    archiveConversation()
                }
            }
        )

        messageRecyclerView.layoutManager =
            LinearLayoutManager(context)


        // Starts empty; bindMessages fills it after the presenter's messages load.
        messageAdapter = STMessageAdapter(
            context = requireContext(),
            configurations = arrayListOf(),
            listener = STMessageAdapter.Listener {
                // Called when the adapter invokes its Listener. It loads with refresh false, so
                // bindMessages appends rows with range-insert notifications instead of replacing
                // the list.
                loadMessage(false)
            },
            attachmentClickListener = STMessageAdapter.AttachementClickListener { url, name ->
                if (url.endsWith(".pdf", true))
                    FileOpener.openURL(requireContext(), url)
                else {
                    val args = Bundle()
                    args.putString("ARG_URL", url)
                    args.putString("ARG_NAME", name)
                    findNavController().navigate(
                        R.id.action_conversationDetailsFragment_show_attachment,
                        args
                    )
                }
            }
        )

        // The advice banner appears only for OfficialIncluded conversations viewed by a user who
        // is not official. Every other case gets the header plus the messages. ConcatAdapter
        // numbers item positions across the adapters in the order listed.
        val adapter = when {
            presenter.conversationType == ConversationType.OfficialIncluded && !UserLMS.getInstance(
                context
            )
                .isOfficial() -> {
                ConcatAdapter(
                    *listOfNotNull(
                        conversationDetailsHeaderAdapter,
                        InfoHeaderAdapter(
                            configuration = InfoHeaderAdapter.Configuration(
                                title = "Bonne pratique",
                                message = "Les messages sont traités par ordre d’arrivée par nos services. Le fait de relancer votre propre message le renouvelle et retarde sa prise en charge par nos équipes."
                            )
                        ),
                        messageAdapter
                    ).toTypedArray()
                )
            }
            else -> ConcatAdapter(
                *listOfNotNull(
                    conversationDetailsHeaderAdapter,
                    messageAdapter
                ).toTypedArray()
            )
        }

        // If the drawable lookup returns null, the divider keeps DividerItemDecoration's default
        // drawable.
        if (divider == null) {
            divider = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.horizontal_separator,
                null
            )?.let {
                divider?.setDrawable(it)
            }
        }

        // Removing before adding keeps a single copy of the decoration, since addItemDecoration
        // does not skip an instance that is already attached.
        divider?.let { itemDecoration ->
            messageRecyclerView.removeItemDecoration(itemDecoration)
            messageRecyclerView.addItemDecoration(itemDecoration)
        }

        // Replacing the adapter discards the rows of the previous ConcatAdapter.
        messageRecyclerView.adapter = adapter
    }


    /**
     * Rebuilds the adapters first, then copies headerUi into the header configuration if it is
     * non-null. A null headerUi leaves the initial header values in place.
     */
    internal fun bindHeader(headerUi: HeaderUi?) {
        initAdapters()
        headerUi?.let {
            conversationDetailsHeaderAdapter?.configuration =
                ConversationDetailsHeaderAdapter.Configuration(
                    subject = it.subject,
                    correspondants = it.correspondants,
                    canChangeStatus = it.canChangeStatus,
                    hasAttachment = it.hasAttachment,
                    isArchived = it.isArchived,
                    status = it.status,
                    informationIconList = it.informationIconList.map { icon ->
                        ImageView(context).apply {
                            setColorFilter(Color.BLACK)
                            setImageResource(
                                when (icon){
                                    InformationIcon.HANDICAP_WHEELCHAIR ->
                                        R.drawable.wheelchair
                                    InformationIcon.HANDICAP_AUTISM ->
                                        R.drawable.autism
                                    InformationIcon.HANDICAP_DEF ->
                                        R.drawable.ear_off
                                    InformationIcon.HANDICAP_BLIND ->
                                        R.drawable.eye_off
                                    InformationIcon.ATTACHMENT ->
                                        R.drawable.attachment
                                }
                            )
                        }
                    }
                )
            it.subject = it.subject
            // A full notify is used because the header configuration was replaced as a whole.
            conversationDetailsHeaderAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Converts MessageUi items into STMessageItem configurations, using each item's list index as
     * its position. With refresh the list is replaced and fully redrawn; without it, only rows
     * beyond the previous count are announced as inserted.
     */
    internal fun bindMessages(messageUis: ArrayList<MessageUi>, refresh: Boolean) {
        val messages = messageUis.mapIndexed { index, ui ->
            STMessageItem.Configuration(
                position = index,
                pseudo = ui.pseudo,
                pictureUrl = ui.pictureUrl,
                dateString = ui.dateString,
                messageContent = ui.messageContent,
                fileAttachmentList = ui.fileAttachmentListUI.mapIndexed { i, it ->
                    STMessageItem.Attachment(
                        position = i,
                        name = it.name,
                        url = it.url
                    )
                },
                audioAttachment = ui.audioAttachmentUI?.let {
                    // The audio attachment always uses position 1, and a missing name or url
                    // becomes an empty string.
                    STMessageItem.Attachment(
                        position = 1,
                        name = it.name ?: "",
                        url = it.url ?: ""
                    )
                },
                listener = STMessageItem.Listener { id, name ->
                    Log.d(
                        "MessageItemFragment",
                        "attachment $id clicked with url $name"
                    )
                }
            )
        }

        val adapter = messageAdapter
        if (refresh) {
            adapter?.configurations = ArrayList(messages)
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.let {
                // Worked example: with 10 configurations held and 15 messages received,
                // oldMessagesCount is 10 and newMessagesCount is 5, so positions 10 to 14 are
                // announced. Right after bindHeader has rebuilt the adapter, the old count is 0
                // and every message is announced from position 0.
                val oldMessagesCount = adapter.configurations.count()
                val newMessagesCount = messages.count() - adapter.configurations.count()
                adapter.configurations = ArrayList(messages)
                if (newMessagesCount > 0) adapter.notifyItemRangeInserted(
                    oldMessagesCount,
                    newMessagesCount
                )
            }
        }
    }


    /**
     * Shows a bottom sheet with three status rows plus a cancel row; the index of the tapped row
     * decides the action.
     */
    private fun showActionDialog() {
        // A factory that takes the dialog, so the listener can read the dialog's context and
        // dismiss it once the dialog is built below.
        val actionSelected = { dialog: STBottomSheetActionDialogFragment ->
            object : STBottomSheetActionDialogFragment.Listener {
                override fun onItemClicked(index: Int) {
                    dialog.context?.let { context ->
                        if (context.isConnectedToNetwork(dialog.getString(R.string.dialog_message_no_network))
                            && index < 3
                        ) {
                            onStatusActionSelected(index)
                        }
                    }

                    // Dismisses in every case, including when the dialog has no context.
                    dialog.dismiss()
                }
            }
        }
        val dialog = STBottomSheetActionDialogFragment()
        val actionList = arrayListOf(
            STBottomSheetActionDialogFragment.Action(
                title = "À traiter",
                resourceInt = R.drawable.ic_info
            ),
            STBottomSheetActionDialogFragment.Action(
                title = "En cours de traîtement",
                resourceInt = R.drawable.waiting
            ),
            STBottomSheetActionDialogFragment.Action(
                title = "Clôturé",
                resourceInt = R.drawable.check
            ),
            STBottomSheetActionDialogFragment.Action(
                title = "Annuler",
                resourceInt = null,
                color = StatusColor.Red.get()
            )
        )

        val configuration = STBottomSheetActionDialogFragment.Configuration(
            title = "Changer le status",
            null,
            contentDescription = "Changer le status des conversation sélectionnée(s)",
            cancelable = true,
            actions = actionList,
            listener = actionSelected(dialog)
        )

        dialog.configure(configuration)

        // Shown on the child fragment manager, so the dialog belongs to this fragment rather than
        // to the activity.
        dialog.show(childFragmentManager, "changes status")
    }

    /**
     * Maps 0, 1 and 2 to the TO_TREAT, TREATING and TREATED strings. Any other index becomes an
     * empty string, which is still passed to changeConversationStatus.
     */
    internal fun onStatusActionSelected(index: Int) {
        when (index) {
            0 -> Status.TO_TREAT.getString()
            1 -> Status.TREATING.getString()
            2 -> Status.TREATED.getString()
            else -> null
        }.let {
            changeConversationStatus(it ?: "")
        }
    }

    /**
     * On success binds the header, which rebuilds the adapters, then reloads the messages with
     * refresh when withMessage is true. Every call site here passes true.
     */
    private fun getDetails(withMessage: Boolean) {
        presenter.getDetails { success ->
            mayRunOnUiThread {
                if (success) {
                    bindHeader(headerUi = presenter.headerUi)

                    if (withMessage)
                        loadMessage(true)
                } else {
                    showBasicError()
                    Log.v("CONVERSATION", "error")
                }
            }
        }
    }

    internal fun loadMessage(refresh: Boolean) {
        // The spinner shows only for refresh loads; appending loads run without it.
        messageSwipeLayout.isRefreshing = refresh
        presenter.loadMessages({ success ->
            mayRunOnUiThread {
                messageSwipeLayout.isRefreshing = false
                if (success) {
                    bindMessages(presenter.messageUis, refresh)
                } else {
                    // A failed refresh shows an error toast and a failed append does not. In both
                    // cases the presenter's current messageUis are rebound.
                    if (refresh) showBasicError()
                    bindMessages(presenter.messageUis, refresh)
                }
            }
        }, refresh)
    }

    /**
     * Sends the status string. On success it rebinds the header, fully refreshes the messages from
     * presenter state and confirms with a toast.
     */
    private fun changeConversationStatus(status: String) {
        presenter.changeConversationStatus({ success ->
            mayRunOnUiThread {
                if (success) {
                    bindHeader(headerUi = presenter.headerUi)
                    bindMessages(presenter.messageUis, true)
                    ToastUtils.showMessage(
                        context = requireContext(),
                        message = "Le statut a bien été modifié",
                        type = ToastType.SUCCESS,
                        activity = requireActivity()
                    )
                } else {
                    Log.v("CONVERSATION", "changeConversationStatus - error")
                    showBasicError()
                }
            }
        }, status)
    }

    private fun showAnswerFragment() {
        // OfficialIncluded and FormatorIncluded give the same messaging type for the reply screen;
        // all other types send an empty string.
        val type: String = when (presenter.conversationType) {
            ConversationType.OfficialIncluded,
            ConversationType.FormatorIncluded -> {
                "FormatorOrOfficialIncluded"
            }
            else -> {
                ""
            }
        }

        // The subject falls back to empty when no header has loaded, and internalServiceCode is
        // fixed at zero.
        val newMessageinfo = NewResponseFragment.NewAnswerInfo(
            conversationId = this.conversationId,
            subject = presenter.headerUi?.subject ?: "",
            recipientsIds = presenter.recipientIds.toTypedArray(),
            internalServiceCode = 0,
            messagingType = type,
            senderId = presenter.senderId
        )

        // Voir si on est revenu à cet endroit ou non
        val currentDestination = findNavController().currentDestination
        // Compares each reported destination with the one captured before navigating. On a match
        // it reloads through onResume and unregisters itself.
        val destinationListener = object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController, destination: NavDestination, arguments: Bundle?
            ) {
                if (destination == currentDestination) {
                    // Revenu à cet endroit
                    onResume()
                    findNavController().removeOnDestinationChangedListener(this)
                }
            }
        }

        // Refresh data on came back
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        // Removing first keeps a single registration when the reply screen is opened more than
        // once.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(backStackListener)

        // Le listener se retire lui-même au retour sur cet écran
        findNavController().addOnDestinationChangedListener(destinationListener)
        // launchSingleTop avoids adding a second copy of the destination when it is already on top
        // of the back stack.
        findNavController().navigate(R.id.action_conversationDetailsFragment_new_message,
            Bundle().apply {
                putString(
                    "Fragment", NewResponseFragment::class.java.name
                )
                putSerializable("arg_infos", newMessageinfo)
            },
            NavOptions.Builder().setLaunchSingleTop(true).build()
        )

    }
    /**
     * Empty, so a full-screen dialog dismissal triggers no work here.
     */
    override fun onDismissFullScreenDialog() {

    }

    override fun onDestroyView() {
        // Unregisters from the activity's fragment manager, which outlives this view. The activity
        // may be null once the fragment is detached.
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on both hide and show, so details are reloaded each time.
        onResume()
    }

    /**
     * On success rebinds the header and the messages. bindHeader has just rebuilt an empty message
     * adapter, so the non-refresh bind announces every message as inserted from position 0.
     */
    private fun archiveConversation() {

        presenter.archiveConversations { success ->
            mayRunOnUiThread {
                if (success) {
                    bindHeader(headerUi = presenter.headerUi)
                    bindMessages(presenter.messageUis, false)
                    // This reads the header after rebinding with the presenter's new state, so an
                    // archived conversation shows the archived message and an unarchived one
                    // shows the unarchived message.
                    if (conversationDetailsHeaderAdapter!!.configuration.isArchived)
                        ToastUtils.showMessage(
                            context = requireContext(),
                            message = "Conversation archivée" ,
                            type = ToastType.INFO,
                            activity = requireActivity()
                        )
                    else
                        ToastUtils.showMessage(
                            context = requireContext(),
                            message = "Conversation désarchivée",
                            type = ToastType.INFO,
                            activity = requireActivity()
                        )

                } else {
                    Log.v("CONVERSATION", "changeConversationStatus - error")
                    showBasicError()
                }
            }
        }
    }

    /**
     * On success, and only when the host is MainActivity, creates an ObservableTaskMessagerie and
     * registers the activity as its observer. This callback is not wrapped in mayRunOnUiThread.
     */
    private fun markConversationAsRead() {
        presenter.markConversationsAsRead { success ->
            val activity = activity
            if (success && activity is MainActivity) {
                val observableTaskMessagerie =
                    ObservableTaskMessagerie(context, 209, "", "", null)
                observableTaskMessagerie.addObserver(activity)
            }
        }
    }

    internal fun showBasicError() {
        // Needs an attached fragment, because requireContext and requireActivity throw once it is
        // detached.
        ToastUtils.showBasicError(requireContext(), requireActivity())
    }

    companion object {
        /**
         * Bundle key shared by newInstance and onCreate.
         */
        const val ARG_CONVERSATION_ID = "ARG_CONVERSATION_ID"

        /**
         * Builds the fragment with its conversation id stored in the arguments bundle.
         */
        fun newInstance(conversationId: Int) = ConversationDetailsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_CONVERSATION_ID, conversationId)
            }
        }
    }
}
