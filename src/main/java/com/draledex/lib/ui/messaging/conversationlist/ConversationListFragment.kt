/*
 * Shows the user's messaging conversations as a paged, searchable, filterable list, and switches
 * to a contact list while searching by name. onCreate reads a ConfigurationUi from the arguments.
 * onViewCreated creates the presenter, finds the views and then calls configure, which themes the
 * screen, builds the filters and search field, and starts the first load. Each load posts a
 * Runnable on the search field that asks the presenter for data; the presenter's callback hands
 * the result to bindConversations or bindContacts, which fill or extend the RecyclerView adapters.
 * Selection state lives in the presenter, and switchSelectionMode swaps the header between its
 * normal layout and an edit layout whose buttons come from the configured actions. The argument
 * Bundle must hold a configuration, and the presenter must exist before configure runs.
 */
package com.draledex.lib.ui.messaging.conversationlist

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.draledex.lib.MyApplication
import com.draledex.lib.components.button.STFloatingPrimaryButton
import com.draledex.lib.components.colors.AllColor
import com.draledex.lib.components.colors.StatusColor
import com.draledex.lib.components.colors.StudiColor
import com.draledex.lib.components.common.ContactLazyRecyclerAdapter
import com.draledex.lib.components.dialog.STBottomSheetActionDialogFragment
import com.draledex.lib.components.dialog.ToastType
import com.draledex.lib.components.fields.STAdvancedSearchField
import com.draledex.lib.components.filter.STFilterLayout
import com.draledex.lib.components.items.STContactItem
import com.draledex.lib.components.items.STConversationItem
import com.draledex.lib.ui.common.ToastUtils
import com.draledex.lib.ui.mainActivity.MainActivity
import com.draledex.lib.ui.messaging.conversationPortal.ConversationPortalFragment
import com.draledex.lib.ui.messaging.newconversation.NewConversationToStudentFragment
import com.draledex.lib.ui.profile.presentation.common.FullScreenDialogFragment
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.module_features_base.utils.Callback
import com.draledex.module_presentation_base.extensions.ConnectivityHelper
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.brineto.R
import java.io.Serializable

/**
 * The class also registers as a dismissal listener for the full-screen dialog that hosts the
 * new-conversation screens opened from the floating button.
 */
class ConversationListFragment : Fragment(), FullScreenDialogFragment.OnDismissListener {


    companion object {

        /**
         * Both keys are written by newInstance and read back in onCreate, so the two must stay
         * identical.
         */
        const val ARG_CONFIG = "CONFIG"
        const val ARG_CONTAINER_ID = "CONTAINER_ID"

        /**
         * Builds the fragment with its configuration serialized into the arguments, which works
         * because ConfigurationUi implements Serializable. The container id goes in beside it.
         */
        fun newInstance(containerId: Int, configuration: ConfigurationUi) =
            ConversationListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CONFIG, configuration)
                    putInt(ARG_CONTAINER_ID, containerId)
                }
            }
    }

    /**
     * Created in onViewCreated, so each new view gets a fresh presenter. It owns the loaded
     * conversations and contacts, the selection, the filter, the sort order and the search string
     * that the binders read back.
     */
    lateinit var presenter: ConversationListPresenter

    /**
     * Filled at the end of configure by mapping each configured string through ActionType.valueOf.
     * A string that matches no constant throws IllegalArgumentException there. It decides which
     * buttons the edit layout gets.
     */
    lateinit var actions: Array<ActionType>

    /**
     * The conversation pane and the contact pane are shown one at a time: bindConversations shows
     * this one and hides the contacts, and bindContacts does the reverse.
     */
    lateinit var conversationLayout: FrameLayout
    private lateinit var conversationsRecyclerView: RecyclerView
    lateinit var conversationsEmptyView: TextView
    lateinit var conversationSwipeLayout: SwipeRefreshLayout


    lateinit var contactLayout: FrameLayout
    private lateinit var contactsRecyclerView: RecyclerView
    lateinit var contactsEmptyView: TextView
    lateinit var contactsSwipeLayout: SwipeRefreshLayout

    lateinit var emptyView: TextView

    private lateinit var editLayout: ConstraintLayout
    private lateinit var manageLayout: ConstraintLayout

    private lateinit var manageButtonLayout: LinearLayout

    private lateinit var filterLayout: STFilterLayout
    private lateinit var searchField: STAdvancedSearchField

    private lateinit var recyclerView: RecyclerView

    private var adapter: STConversationAdapter? = null
    /**
     * Created on the first bind and on every refreshing bind, then kept across paging binds so new
     * rows can be announced as a range insert instead of a full reset.
     */
    private var conversationAdapter: STConversationAdapter? = null
    /**
     * Same lifecycle as the conversation adapter, but paging appends only the configurations past
     * its current item count through addAll.
     */
    private var contactsAdapter: ContactLazyRecyclerAdapter? = null

    /**
     * Receives the "N sélectionné(s)" label that switchSelectionMode writes while conversations
     * are selected.
     */
    lateinit var textView: TextView

    lateinit var fab: STFloatingPrimaryButton

    /**
     * Set from the arguments in onCreate and read again by the floating button's click listener to
     * choose the screen it opens.
     */
    lateinit var configuration: ConfigurationUi

    var isOnContactSearchMode = true

    /**
     * Stays -1 until onCreate runs, then takes the value stored by newInstance.
     */
    var containerId = -1

    /**
     * Taken from the application when the fragment is constructed, so it is usable before the
     * fragment is attached. It supplies the first label of the floating button.
     */
    var appContext: Context = MyApplication.appContext


    /**
     * Milliseconds a refreshing load waits while the search field holds text. loadConversation
     * reads it when it posts its Runnable.
     */
    private var delay = 0L
    /**
     * The most recently posted load. A refreshing load removes it from the search field's queue
     * before posting a new one, so quick successive refreshes run only the last.
     */
    private var runnable: Runnable? = null

    /**
     * Shared by the archive, read-status and status-change actions. On success it shows the
     * spinner and reloads from the first page so the list reflects the change. On failure it shows
     * the standard error toast. Like every presenter callback in this class, it touches views only
     * inside ThreadsHelper.mayRunOnUiThread.
     */
    private val changeConversationStatusCallback: Callback<Boolean> = Callback {
        ThreadsHelper.mayRunOnUiThread(this){
            if (it) {
                conversationSwipeLayout.isRefreshing = true
                loadConversation(true)
            } else {
                showBasicError()
                Log.v("CONVERSATION", "error change conversation status")
            }
        }
    }

    var dialogFragment: DialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // Attaching is left to the fragment manager, so the inflated view is not added to the
        // container here.
        val view = inflater.inflate(R.layout.fragment_conversation_list, container, false)
        // Stops the root's layout animations from also animating its parents. The cast fails only
        // when the root is not a ViewGroup, and that case simply skips this step.
        try {
            (view as ViewGroup).layoutTransition.setAnimateParentHierarchy(false)
        } catch (ignored: ClassCastException) {
        }


        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // One screen event is sent each time the fragment is created, not each time its view is
        // rebuilt.
        AnalyticsHelper.getInstance()
            .sendScreenEvent(getString(com.draledex.R.string.GA_SCREEN_MESSAGE))

        // The configuration is only set when arguments exist. A fragment built without newInstance
        // leaves it uninitialised, and the configure call in onViewCreated then throws.
        arguments?.let {
            this.configuration = it.getSerializable(ARG_CONFIG) as ConfigurationUi
            containerId = it.getInt(ARG_CONTAINER_ID)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        // Built before any listener or configure call below, because all of them read from it.
        presenter = ConversationListPresenterImp(context)

        conversationLayout = view.findViewById(R.id.conversation_layout)

        conversationsRecyclerView = view.findViewById(R.id.container_conversation_list)
        conversationsEmptyView = view.findViewById(R.id.empty_view)

        conversationSwipeLayout = view.findViewById(R.id.swipe_container)
        // A pull on the conversation list reloads from the first page, and only when the network
        // check passes; the check is given the no-network message.
        conversationSwipeLayout.setOnRefreshListener {
            if (ConnectivityHelper.isConnectedToNetwork(
                    conversationSwipeLayout.context,
                    getString(R.string.dialog_message_no_network)
                )
            )
            {
                conversationSwipeLayout.isRefreshing = true
                loadConversation(true)}
        }

        contactLayout = view.findViewById(R.id.contacts_layout)
        contactsRecyclerView = view.findViewById(R.id.container_contact_list)
        contactsEmptyView = view.findViewById<TextView>(R.id.empty_contact_view)
        contactsSwipeLayout = view.findViewById(R.id.swipe_contact_container)
        // A pull on the contact list restarts the contact search from its first page under the
        // same network check.
        contactsSwipeLayout.setOnRefreshListener {
            if (ConnectivityHelper.isConnectedToNetwork(
                    contactsSwipeLayout.context,
                    getString(R.string.dialog_message_no_network)
                )
            ) {
                contactsSwipeLayout.isRefreshing = true
                searchContact(true)
            }

        }

        editLayout = view.findViewById(R.id.edit_layout)
        manageLayout  = view.findViewById(R.id.manage_layout)


        manageButtonLayout  = view.findViewById(R.id.manage_button_layout)


        filterLayout = view.findViewById(R.id.filter_layout)

        textView = view.findViewById(R.id.selected_conversation)

        searchField = view.findViewById(R.id.search_field)


        fab = view.findViewById(R.id.floatingButton)

        // Lets the header animate its own size changes without the animation spreading to the
        // parents.
        view.findViewById<ViewGroup>(R.id.header).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        view.findViewById<ViewGroup>(R.id.header).layoutTransition.setAnimateParentHierarchy(false)

        // A provisional look for the floating button. configure, called at the end of this method,
        // replaces it with the configured label and the colours of the messaging type.
        val text = appContext.getString(R.string.selfcare_title)
        val icon = R.drawable.edit
        val backgroundColor = StudiColor.Yellow.get()
        val textColor = Color.BLACK
        fab.configure(
            STFloatingPrimaryButton.Configuration(
                text,
                "Contacter un service studi",
                icon,
                backgroundColor,
                textColor
            )
        )

        // Opens the full-screen dialog destination and passes the class name of the screen to host
        // under "Fragment". "FormatorOrOfficialIncluded" gets ConversationPortalFragment; every
        // other type, "BetweenStudents" included, gets NewConversationToStudentFragment.
        fab.setOnClickListener {
            this@ConversationListFragment.context?.let {

                // Nothing opens without a connection.
                if (!ConnectivityHelper.isConnectedToNetwork(
                        it, getString(R.string.dialog_message_no_network)
                    )
                ) return@setOnClickListener

                when (configuration.messagingType) {
                    "BetweenStudents" -> {
                        val bundle = Bundle()
                        bundle.putString(
                            "Fragment",
                            NewConversationToStudentFragment::class.java.name
                        )
                        findNavController().navigate(
                            R.id.action_inboxTabFragment_open_fullScreenDialog,
                            bundle
                        )
                    }
                    "FormatorOrOfficialIncluded" -> {
                        val bundle = Bundle()
                        bundle.putString(
                            "Fragment",
                            ConversationPortalFragment::class.java.name
                        )
                        findNavController().navigate(
                            R.id.action_inboxTabFragment_open_fullScreenDialog,
                            bundle
                        )
                    }
                    else -> {
                        val bundle = Bundle()
                        bundle.putString(
                            "Fragment",
                            NewConversationToStudentFragment::class.java.name
                        )
                        findNavController().navigate(
                            R.id.action_inboxTabFragment_open_fullScreenDialog,
                            bundle
                        )
                    }
                }
            }
        }
        // Both panes get the same change animation with parent animation turned off, so swapping
        // or resizing one does not animate the header above it.
        view.findViewById<FrameLayout>(R.id.conversation_layout).layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
        view.findViewById<FrameLayout>(R.id.contacts_layout).layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
        view.findViewById<FrameLayout>(R.id.conversation_layout).layoutTransition.setAnimateParentHierarchy(false)
        view.findViewById<FrameLayout>(R.id.contacts_layout).layoutTransition.setAnimateParentHierarchy(false)



        // Must stay last: configure uses the views found above and the presenter created at the
        // top.
        configure(configuration)

    }

    /**
     * Each time the screen comes back, MainActivity is asked to refresh its unread-message count.
     * Other host activities are left alone.
     */
    override fun onResume() {
        super.onResume()
        if(activity is MainActivity){
            (activity as? MainActivity)?.updateUnreadMessageCount()
        }
    }

    /**
     * Themes the screen from the messaging type. "FormatorOrOfficialIncluded" gets yellow with
     * black button text and a dark yellow header; any other value gets orange with white text and
     * a dark red header. It then pushes the type, filters and search handlers into place, starts
     * the first load and maps the allowed actions.
     */
    fun configure(configuration: ConfigurationUi) {


        fab.configure(
            STFloatingPrimaryButton.Configuration(
                configuration.startConversationLabel,
                "Contacter un service Studi",

                R.drawable.edit,
                when (configuration.messagingType) {
                    "FormatorOrOfficialIncluded" -> StudiColor.Yellow.get()
                    "BetweenStudents" -> AllColor.StatusOrange.get()
                    else -> AllColor.StatusOrange.get()
                },
                if (configuration.messagingType == "FormatorOrOfficialIncluded") Color.BLACK else if (configuration.messagingType == "BetweenStudents") Color.WHITE else Color.WHITE

            )
        )


        (view?.findViewById<RelativeLayout>(R.id.header) as RelativeLayout).setBackgroundColor(
            when (configuration.messagingType) {
                "FormatorOrOfficialIncluded" -> StudiColor.YellowDark.get()
                "BetweenStudents" -> AllColor.StudiRedDark.get()
                else -> AllColor.StudiRedDark.get()
            }
        )

        // The messaging type goes to the presenter before it produces the filter labels and before
        // the first load.
        presenter.setMessagingType(configuration.messagingType)


        // The presenter turns the configured tab names into the labels shown in the filter bar. A
        // tap on a label reports its index back through initFilterLayout.
        this.initFilterLayout(presenter.getFilterList(configuration.tabs))

        // All three search handlers skip everything without a network. Each maps
        // SortDirection.Down to a descending sort in the presenter before any load runs.
        searchField.configure(
            STAdvancedSearchField.Configuration(
            textChangeListener = { text, searchMode, ascending ->

                val context = context ?: return@Configuration
                if (!ConnectivityHelper.isConnectedToNetwork(
                        context,
                        getString(R.string.dialog_message_no_network)
                    )
                ) return@Configuration
                presenter.setSortDesc(ascending == STAdvancedSearchField.SortDirection.Down)
                when (searchMode) {
                    // Object mode searches conversations by the typed text. The selected contact
                    // is cleared first so it does not narrow the search.
                    STAdvancedSearchField.SearchMode.Object -> {
                        presenter.onContactClicked(null)
                        loadConversation(true)
                    }
                    // Name mode with text searches contacts, and the result switches the screen to
                    // the contact pane. With empty text, the chosen contact is dropped, the field
                    // takes the presenter's search string and the conversation list reloads.
                    STAdvancedSearchField.SearchMode.Name -> {
                        if (text.isNotEmpty()) {
                            contactsSwipeLayout.isRefreshing = true
                            searchContact(true)
                        } else {
                            presenter.onContactClicked(null)
                            searchField.text = presenter.getSearchString()
                            loadConversation(true)
                        }
                    }

                }


            },
            searchButtonClickListener = { text, searchMode, ascending ->

                val context = context ?: return@Configuration
                if (!ConnectivityHelper.isConnectedToNetwork(
                        context,
                        getString(R.string.dialog_message_no_network)
                    )
                ) return@Configuration
                presenter.setSortDesc(ascending == STAdvancedSearchField.SortDirection.Down)
                when (searchMode) {
                    // The search button runs exactly the same branches as the text-change handler
                    // above.
                    STAdvancedSearchField.SearchMode.Object -> {
                        presenter.onContactClicked(null)
                        loadConversation(true)
                    }
                    STAdvancedSearchField.SearchMode.Name -> {
                        if (text.isNotEmpty()) {
                            contactsSwipeLayout.isRefreshing = true
                            searchContact(true)
                        } else {
                            presenter.onContactClicked(null)
                            searchField.text = presenter.getSearchString()
                            loadConversation(true)
                        }

                    }

                }

            },
            sortChangeListener = {
                val context = context ?: return@Configuration
                if (!ConnectivityHelper.isConnectedToNetwork(
                        context,
                        getString(R.string.dialog_message_no_network)
                    )
                ) return@Configuration
                presenter.setSortDesc(it == STAdvancedSearchField.SortDirection.Down)
                loadConversation(true)
            },
            hint = "Rechercher",
            theme = when (configuration.messagingType) {
                "FormatorOrOfficialIncluded" -> STAdvancedSearchField.Theme.Yellow
                "BetweenStudents" -> STAdvancedSearchField.Theme.Red
                else -> STAdvancedSearchField.Theme.Red
            },
            sortDirection = STAdvancedSearchField.SortDirection.Down
        ))

        // The first load refreshes from page one. It is posted rather than run at once, and it
        // waits only when the search field already holds text.
        loadConversation(true)

        ThreadsHelper.mayRunOnUiThread(this){
            conversationSwipeLayout.isRefreshing = true
        }
        // The empty view stays visible until the first bind decides between it and the list.
        conversationsEmptyView.visibility = View.VISIBLE

        // Must run before the user can select anything, because building the edit buttons reads
        // this array.
        actions = configuration.actions.map { s -> ActionType.valueOf(s) }.toTypedArray()

        bindListeners()

    }

    /**
     * Rebuilt on every switchSelectionMode call that finds a selection. removeAllViews comes first
     * so buttons are not added twice. The icons follow the presenter's current view of the
     * selection.
     */
    private fun buildAndDisplayManageLayout() {

        manageButtonLayout.removeAllViews()
        val uiManagement = presenter.getManageLayoutUI()

        // Cancel clears the drawn selection flag at each selected position, then clears the
        // presenter's selection and returns the header to its normal layout.
        view?.findViewById<ImageButton>(R.id.cancel)
            ?.setOnClickListener {
                presenter.getSelectedConversationPositions().forEach {
                    val position = it.toInt()
                    conversationAdapter?.configurations?.get(position)?.isSelected = false
                    conversationAdapter?.notifyItemChanged(position)
                }
                presenter.unselectAll()
                switchSelectionMode()
            }

        // The archive button appears only when ARCHIVE is among the configured actions;
        // archiveOrUnarchive picks its icon and its toast. The toast is shown as soon as the
        // request is handed to the presenter, before the callback reports the outcome.
        if (actions.contains(ActionType.ARCHIVE)) {
            manageButtonLayout.addView(ImageView(context).apply {
                setImageResource(
                    if (uiManagement.archiveOrUnarchive) {
                        R.drawable.archive
                    } else {
                        R.drawable.archive_off
                    }
                )
                setColorFilter(Color.WHITE)

                this.setOnClickListener {
                    if (!ConnectivityHelper.isConnectedToNetwork(
                            this.context,
                            getString(R.string.dialog_message_no_network)
                        )
                    ) return@setOnClickListener
                    presenter.archiveConversations(changeConversationStatusCallback)
                    if(uiManagement.archiveOrUnarchive) {
                        ToastUtils.showMessage(
                            requireContext(),"Conversation(s) archivée(s)",
                            ToastType.INFO,
                            requireActivity()
                        )
                    } else {
                        ToastUtils.showMessage(
                            requireContext(),"Conversation(s) désarchivée(s)",
                            ToastType.INFO,
                            requireActivity()
                        )
                    }
                }

            })
        }


        // The read-status button appears only when CHANGE_READING_STATUS is configured. Its icon
        // follows markAsRedOrUnread, and the shared callback reloads the list once the presenter
        // reports back.
        if (actions.contains(ActionType.CHANGE_READING_STATUS)) {
            manageButtonLayout.addView(ImageView(context).apply {
                setImageResource(
                    if (uiManagement.markAsRedOrUnread) {
                        R.drawable.message_open
                    } else {
                        R.drawable.message
                    }
                )
                setColorFilter(Color.WHITE)


                this.setOnClickListener {
                    if (!ConnectivityHelper.isConnectedToNetwork(
                            this.context,
                            getString(R.string.dialog_message_no_network)
                        )
                    )  return@setOnClickListener

                    presenter.markConversationsAsRead(changeConversationStatusCallback)
                }

            })
        }

        // The overflow button appears only when CHANGE_STATUS is configured and opens the status
        // sheet built in showActionDialog.
        if (actions.contains(ActionType.CHANGE_STATUS)) {
            manageButtonLayout.addView(ImageView(context).apply {
                setImageResource(R.drawable.more_vertical)
                setColorFilter(Color.WHITE)



                this.setOnClickListener {
                    showActionDialog()
                }

            })
        }


    }

    /**
     * Each filter tap passes the label's index to the presenter, shows the spinner and reloads
     * from the first page. Without a network the tap is ignored.
     */
    private fun initFilterLayout(filterLabels: List<String>) {

        filterLayout.configure(
            STFilterLayout.Configuration(
                listener = t@{ i, _ ->
                val context = context ?: return@t
                if (!ConnectivityHelper.isConnectedToNetwork(
                        context, getString(R.string.dialog_message_no_network)
                    )
                ) return@t
                presenter.onFilterSelect(i)
                ThreadsHelper.mayRunOnUiThread(this) {
                    conversationSwipeLayout.isRefreshing = true
                }
                loadConversation(true)
            },
                filters = ArrayList<String>(filterLabels)
            )
        );

    }

    /**
     * Turns the presenter's conversations into item configurations, each tied to its index in the
     * given list. With an existing adapter and refresh false, it replaces the adapter's list and
     * announces only the size change. Otherwise it builds a new adapter.
     */
    internal fun bindConversations(
        conversationUis: ArrayList<ConversationUi>,
        refresh: Boolean
    ) {
        conversationLayout.visibility = View.VISIBLE

        contactLayout.visibility = View.GONE

        // An empty list hides the RecyclerView as INVISIBLE rather than GONE, so it keeps its
        // place in the layout behind the empty view.
        if (conversationUis.size == 0) {
            conversationsEmptyView.visibility = View.VISIBLE
            conversationsRecyclerView.visibility = View.INVISIBLE
        } else {
            conversationsEmptyView.visibility = View.GONE
            conversationsRecyclerView.visibility = View.VISIBLE
        }

        val adapterConfigurations = ArrayList<STConversationItem.Configuration>()


        conversationUis.forEachIndexed { i, it ->

            val icons = ArrayList<Int>()

            // Icons keep the order of conversationContentList. NONE adds nothing, so a
            // conversation whose list holds only NONE shows no icons.
            it.conversationContentList.forEach { icon ->
                when (icon) {
                    InformationIcon.ATTACHMENT -> icons.add(R.drawable.attachment)
                    InformationIcon.TO_TREAT -> icons.add(R.drawable.status_to_be_treated)
                    InformationIcon.TREATING -> icons.add(R.drawable.status_treating)
                    InformationIcon.TREATED -> icons.add(R.drawable.status_treated)
                    InformationIcon.HANDICAP_WHEELCHAIR -> icons.add(R.drawable.wheelchair)
                    InformationIcon.HANDICAP_AUTISM -> icons.add(R.drawable.autism)
                    InformationIcon.HANDICAP_DEF -> icons.add(R.drawable.ear_off)
                    InformationIcon.HANDICAP_BLIND -> icons.add(R.drawable.blind)
                    InformationIcon.NONE -> {
                    }
                }
            }


            adapterConfigurations.add(
                STConversationItem.Configuration(
                    position = i,
                    members = it.memberList,
                    topic = it.topic,
                    pictureUrl = it.pictureUrl,
                    messageCount = it.messageCount,
                    lastMessageTimeText = it.date,
                    isRead = it.isRead,
                    isSelected = this.presenter.getSelectedConversationPositions().contains(i),
                    iconList = icons,
                    listener = object : STConversationItem.Listener {
                        // The presenter is updated before switchSelectionMode reads its count, so
                        // the header label already includes this item. The mode switch is queued
                        // on the UI thread, while the flag flip below runs immediately.
                        override fun onViewSelect(position: Int) {
                            context?.let {
                                if (!ConnectivityHelper.isConnectedToNetwork(
                                        it,
                                        getString(R.string.dialog_message_no_network)
                                    )
                                ) {
                                    return
                                }

                                presenter.onConversationSelected(position)
                                ThreadsHelper.runOnUiThread {
                                    switchSelectionMode()
                                }
                                // The local configuration is toggled only when it is not the same
                                // object as the adapter's copy, so no object is toggled twice; the
                                // adapter copy is the one that drives what is drawn.
                                if (conversationAdapter?.configurations?.get(position) !== adapterConfigurations[i]) {
                                    adapterConfigurations[i].isSelected = adapterConfigurations[i].isSelected.not()
                                }
                                conversationAdapter?.configurations?.get(position)?.isSelected =
                                    conversationAdapter?.configurations?.get(position)?.isSelected?.not() ?: false
                                Log.v("conv selection", "élement $position selectionné")
                            }
                        }

                        // Opens the conversation at this position, but only if the position is
                        // still inside the presenter's current list. A position left over from an
                        // older list shows the error toast instead. The floating button shrinks as
                        // the screen changes.
                        override fun onViewClick(position: Int) {

                            context?.let {
                                if (!ConnectivityHelper.isConnectedToNetwork(
                                        it,
                                        getString(R.string.dialog_message_no_network)
                                    )
                                ) {
                                    return
                                }
                                if (presenter.getConversations()
                                        .isNotEmpty() && presenter.getConversations().indices.contains(
                                        position
                                    )
                                ) {
                                    onConversationClicked(presenter.getConversations()[position].id)
                                    fab.shrink()
                                } else {
                                    showBasicError()

                                }
                            }
                        }

                        // The answer comes from the presenter's selected count, so it is true as
                        // long as at least one conversation is selected.
                        override fun selectOnClick(): Boolean {
                            return presenter.getSelectedConvCount() > 0
                        }
                    }
                )

            )
        }

        // Paging path: the adapter is kept and only the tail is announced. For example, going from
        // 20 to 30 configurations gives oldSize 20 and newElements 10. If the new list is shorter,
        // the configurations are replaced and the removed tail is announced.
        if (conversationAdapter != null && refresh.not()) {
            val oldSize = conversationAdapter!!.configurations.size
            val newElements = adapterConfigurations.size - conversationAdapter!!.configurations.size
            conversationAdapter?.configurations = adapterConfigurations
            if (newElements > 0) {
                conversationAdapter!!.notifyItemRangeInserted(oldSize, newElements)
            } else if (newElements < 0) {
                conversationAdapter!!.notifyItemRangeRemoved(adapterConfigurations.size, -newElements)
            }
        } else {

            // Refresh path: a new layout manager and adapter replace the old ones, which also
            // resets the scroll position.
            conversationsRecyclerView.layoutManager = LinearLayoutManager(context)

            conversationAdapter = STConversationAdapter(requireContext(), adapterConfigurations,
                object : STConversationAdapter.Listener {
                    override fun onLastItemLoaded() {
                        // Reaching the last row loads the next page. refresh defaults to false
                        // here, so the result is appended and no pending refresh is cancelled.
                        loadConversation()
                    }
                })
            conversationsRecyclerView.adapter = conversationAdapter

        }

        // A scroll of more than 20 pixels down shrinks the floating button, and more than 20
        // pixels up expands it. Smaller movements leave it as it is.
        conversationsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 20 && fab.isExpanded) {
                    fab.shrink()
                }
                if (dy < -20 && fab.isExpanded.not()) {
                    fab.expands()
                }

            }

        })

    }

    /**
     * Navigates to the conversation screen. The id travels under "ARG_CONVERSATION_ID", the key
     * the destination must read.
     */
    fun onConversationClicked(conversationId: Int) {

        val bundle = Bundle()
        bundle.putInt("ARG_CONVERSATION_ID", conversationId)

        findNavController().navigate(R.id.action_conversation_click, bundle)
    }


    /**
     * Mirror of bindConversations for contacts: it shows the contact pane, maps each contact to an
     * item configuration and either extends or replaces the adapter. It ends by stopping the
     * contact spinner.
     */
    internal fun bindContacts(
        contactUis: ArrayList<ContactUi>,
        refresh: Boolean
    ) {

        conversationLayout.visibility = View.GONE
        contactLayout.visibility = View.VISIBLE

        // Only the empty view changes here; the contact RecyclerView keeps whatever visibility it
        // already had.
        if (contactUis.size == 0) {
            contactsEmptyView.visibility = View.VISIBLE
        } else {
            contactsEmptyView.visibility = View.GONE

        }

        val configurations = ArrayList<STContactItem.Configuration>()

        contactUis.forEachIndexed { i, it ->

            configurations.add(
                STContactItem.Configuration(
                    position = i,
                    contactName = it.pseudo,
                    profilePictureUrl = it.pictureUrl,
                    showHandicap = presenter.shouldShowHandicapLogo(),
                    handicapIconResId = when (it.handicap) {
                        // Only autism, deafness and wheelchair map to icons; every other handicap
                        // value gives a resource id of 0.
                        InformationIcon.HANDICAP_AUTISM -> R.drawable.autism
                        InformationIcon.HANDICAP_BLIND -> 0
                        InformationIcon.HANDICAP_DEF -> R.drawable.ear_off
                        InformationIcon.HANDICAP_WHEELCHAIR -> R.drawable.wheelchair
                        else -> 0
                    },
                    role = when (it.role) {
                        "Learner" -> STContactItem.Role.Learner
                        "Official" -> STContactItem.Role.Official
                        "Formator" -> STContactItem.Role.Formator
                        "Delegate" -> STContactItem.Role.Delegate
                        "SubstituteDelegate" -> STContactItem.Role.SubstituteDelegate
                        else -> STContactItem.Role.Learner

                    },
                    listener = object : STContactItem.Listener {
                        // A contact tap makes that contact the presenter's search target, shows
                        // the presenter's search string in the field and reloads conversations.
                        // That bind then switches the screen back to the conversation pane.
                        override fun onViewClick(position: Int) {
                            context?.let {
                                if (!ConnectivityHelper.isConnectedToNetwork(
                                        it,
                                        getString(R.string.dialog_message_no_network)
                                    )
                                ) {
                                    return
                                }
                                presenter.onContactClicked(position)
                                searchField.text = presenter.getSearchString()

                                loadConversation(true)
                            }
                        }

                    }
                )
            )
        }


        // Paging path: only the tail beyond the adapter's current count is appended. For example,
        // with 15 items shown and 25 configurations built, subList(15, 25) adds 10. A list that is
        // no longer than the adapter leaves it unchanged.
        if (contactsAdapter != null && refresh.not()) {
            val oldSize = contactsAdapter!!.getItemCount()
            val newElements = configurations.size - contactsAdapter!!.getItemCount()
            if (newElements > 0) {
                val newList = configurations.subList(oldSize, configurations.size)
                contactsAdapter!!.addAll(newList)
            }


        } else {

            contactsRecyclerView.layoutManager = LinearLayoutManager(context)

            // Reaching the last contact loads the next contact page with refresh false, which the
            // paging path above then appends.
            contactsAdapter = ContactLazyRecyclerAdapter(requireContext(),
                data = configurations,
                onLastItemLoadListener = object : ContactLazyRecyclerAdapter.OnLastItemLoadListener {
                    override fun notifyLastItemLoaded() {
                        searchContact(false)
                    }
                },
                shouldShowHandicap = presenter.shouldShowHandicapLogo()
            )
            contactsRecyclerView.adapter = contactsAdapter


            // This scroll listener is added only when a new contact adapter is created, with the
            // same 20-pixel thresholds as the conversation list.
            contactsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 20 && fab.isExpanded) {
                        fab.shrink()
                    }
                    if (dy < -20 && fab.isExpanded.not()) {
                        fab.expands()
                    }


                }

            })
        }
        // Runs after both paths, so a paging bind also stops the spinner.
        contactsSwipeLayout.isRefreshing = false
    }


    /**
     * Offers three statuses plus "Annuler". Indexes 0 to 2 become a status change, while index 3
     * and anything above only dismiss the sheet. The sheet is shown in the child fragment manager.
     */
    private fun showActionDialog() {
        val dialog = STBottomSheetActionDialogFragment()
        dialog.configure(
            STBottomSheetActionDialogFragment.Configuration(
                "Changer le status",
                null,
                "Changer le status de la conversation",
                true,
                arrayListOf(
                    STBottomSheetActionDialogFragment.Action
                        (
                        resourceInt = R.drawable.ic_info, title = "À traiter"
                    ),
                    STBottomSheetActionDialogFragment.Action

                        (
                        resourceInt = R.drawable.waiting, title = "En cours de traîtement"
                    ),
                    STBottomSheetActionDialogFragment.Action
                        (
                        resourceInt = R.drawable.check, title = "Traité"
                    ),
                    STBottomSheetActionDialogFragment.Action
                        (
                        resourceInt = null, title = "Annuler", color = StatusColor.Red.get()
                    ),
                ),
                object : STBottomSheetActionDialogFragment.Listener {
                    override fun onItemClicked(itemIndex: Int) {
                        if (itemIndex < 3) {
                            onStatusActionSelected(itemIndex)
                        }
                        dialog.dismiss()
                    }
                }
            )
        )
        dialog.show(childFragmentManager, "changes status")
    }


    /**
     * Index 0 maps to TO_TREAT, 1 to TREATING and 2 to TREATED through each filter type's API
     * value. A null API value reaches the presenter as an empty string. The request uses the
     * shared status callback, so a success reloads the list.
     */
    private fun onStatusActionSelected(which: Int) {

        val filter = when (which) {
            0 -> FilterType.TO_TREAT.getFilterValueAPI()
            1 -> FilterType.TREATING.getFilterValueAPI()
            2 -> FilterType.TREATED.getFilterValueAPI()
            else -> ""
        }

        context?.let {
            if (!ConnectivityHelper.isConnectedToNetwork(
                    it,
                    getString(R.string.dialog_message_no_network)
                )
            ) {
                return
            }
            presenter.changeConversationStatus(
                changeConversationStatusCallback,
                filter ?: ""
            )
        }
    }

    /**
     * Shows both spinners and then posts the actual load on the search field instead of calling
     * the presenter directly. A refreshing call first removes the previously posted Runnable, so
     * only the newest refresh reaches the presenter. A paging call never cancels anything.
     */
    internal fun loadConversation(refresh: Boolean = false) {

        ThreadsHelper.mayRunOnUiThread(this) {
            contactsSwipeLayout.isRefreshing = true
            conversationSwipeLayout.isRefreshing = true
        }
        if (refresh) {
            this.searchField.removeCallbacks(this.runnable)
        }
        // The search text is read when the Runnable runs, not when it is posted, so a delayed
        // refresh uses whatever the user has typed by then.
        this.runnable = Runnable {
            presenter.loadConversations(
                Callback {
                    ThreadsHelper.mayRunOnUiThread(this) {
                        when (it) {
                            CompletionStatus.VALID -> {
                                Log.v("CONVERSATION", "success")
                                // The header is updated before binding, so the selection label
                                // matches the presenter's state when the new rows appear.
                                switchSelectionMode()
                                bindConversations(presenter.getConversations(), refresh)
                                conversationSwipeLayout.isRefreshing = false


                            }
                            // On error the list is rebound empty, which shows the empty view and,
                            // with refresh = false, removes the adapter items from the list.
                            CompletionStatus.ERROR -> {
                                showBasicError()
                                Log.v("CONVERSATION", "error")
                                conversationSwipeLayout.isRefreshing = false
                                // The callback's refresh flag is reused, so an error during paging
                                // shrinks an existing adapter to zero rows through the
                                // range-removal path.
                                bindConversations(ArrayList(), refresh)

                            }
                            // The last page has already been shown, so only the spinner stops and
                            // the adapter stays as it is.
                            CompletionStatus.WAS_LAST_PAGE -> {
                                conversationSwipeLayout.isRefreshing = false


                            }
                            // An ignored result leaves both spinners and the list as they are.
                            CompletionStatus.IGNORE_RESULT -> {
                                //do nothing
                            }
                            else -> {
                                // Any other status just stops the conversation spinner without
                                // touching the list.
                                conversationSwipeLayout.isRefreshing = false
                            }
                        }
                    }
                },
                refresh,
                searchField.text
            )
        }
        // debounce only refreshes triggered while a search text is typed
        val delay = if (refresh) {
            if (this.searchField.text.isNotEmpty()) {
                this.delay
            } else {
                0L
            }
        } else {
            0L
        };
        // Even a zero delay only queues the Runnable on the view's handler, so the load starts
        // after the current UI work finishes.
        this.searchField.postDelayed(this.runnable, delay)

    }

    /**
     * Unlike loadConversation, the presenter is called at once, with no debounce or cancellation.
     * The presenter receives the current search text and the refresh flag.
     */
    private fun searchContact(refresh: Boolean) {
        ThreadsHelper.mayRunOnUiThread(this){
            contactsSwipeLayout.isRefreshing = true

        }
        presenter.searchContact(
            Callback {
                ThreadsHelper.mayRunOnUiThread(this){
                    when (it) {

                        CompletionStatus.VALID -> {
                            Log.v("CONTACTS", "success")
                            // Binding uses the presenter's full contact list; with refresh false,
                            // bindContacts appends only the part beyond what the adapter already
                            // shows.
                            bindContacts(presenter.getContacts(), refresh)


                        }
                        CompletionStatus.ERROR -> {
                            showBasicError()
                            Log.v("CONTACTS", "error")
                        }
                        else -> {
                        }
                    }
                    // The spinner stops after every status, including ones that bind nothing.
                    contactsSwipeLayout.isRefreshing = false
                }

            },
            refresh,
            searchField.text
        )
    }

    /**
     * With no selection, the normal header layout returns. With one or more selected, the edit
     * layout appears with a label and freshly built action buttons. For example, 1 gives "1
     * sélectionné" and 3 gives "3 sélectionnés".
     */
    fun switchSelectionMode() {


        val selectionCount = presenter.getSelectedConvCount()
        if (selectionCount < 1) {
            editLayout.visibility = View.GONE
            manageLayout.visibility = View.VISIBLE

        } else {
            textView.text = "${presenter.getSelectedConvCount()} sélectionné${
                if (presenter.getSelectedConvCount() > 1) {
                    "s"
                } else {
                    ""
                }
            }"


            buildAndDisplayManageLayout()
            editLayout.visibility = View.VISIBLE
            manageLayout.visibility = View.GONE
        }


    }

    /**
     * Needs an attached fragment, since requireContext and requireActivity throw otherwise.
     * Callers reach it from UI callbacks or presenter callbacks run through mayRunOnUiThread.
     */
    internal fun showBasicError() =
        ToastUtils.showBasicError(requireContext(),requireActivity())


    private fun bindListeners() {
    }

    /**
     * Travels in the fragment arguments, hence Serializable. messagingType picks the colours, the
     * search theme and the screen the floating button opens; tabs become the filter labels; each
     * entry of actions must be the exact name of an ActionType constant.
     */
    data class ConfigurationUi(
        var name: String = "Nouveau Message",
        var messagingType: String,
        var startConversationLabel: String,
        var showFaq: Boolean = false,
        val tabs: List<String>,
        val actions: List<String>
    ) : Serializable

    override fun onDismissFullScreenDialog() {
    }
}
