/*
 * Lists campus events in a RecyclerView, filtered to past or upcoming ones, with a text search on
 * titles and a campus drop-down. Requests go out as ObservableTaskPlanningEvent tasks with this
 * fragment as observer, and update routes each result by its numeric type. A 312 result fills
 * mEventsContainer; the type, search and place filters then rebuild the shared mList on an IO
 * coroutine and hand it back to the UI thread. 313 and 314 results, and results from the detail
 * screen, change participation state and participant counts on items already in mList.
 */
package com.draledex.lib.ui.eventCampus

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.GoogleMap
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.draledex.lib.MyApplication
import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.comm.ObservableTask.ObservableTaskPlanningEvent
import com.draledex.lib.data.event.EventCampus
import com.draledex.lib.data.event.EventCampusContainer
import com.draledex.lib.data.live.ParticipationStatus
import com.draledex.lib.data.provider.User
import com.draledex.lib.ui.planning.PlanningEventCampusDetailActivity
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.brineto.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Observable
import java.util.Observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fragment to display campus event.
 */
class EventCampusFragment : MyAbstractFragment(), EventCampusAdapter.IEventCampusListener, Observer {

    /**
     * Keys and codes shared by onCreateView, showDialogInformation and onActivityResult.
     */
    companion object {
        /**
         * Shared-preferences flag that is true until the information dialog has been shown once.
         */
        const val SP_KEY_FIRST_EVENT_OPEN = "first_event_open"
        /**
         * Request code for the detail screen; onActivityResult handles only results that carry it.
         */
        const val REQUEST_DETAIL_CODE: Int = 4242

        /**
         * Selects which date test filterByType applies to the loaded events.
         */
        enum class EVENT_TYPE {
            EVENT_PAST,
            EVENT_TO_COME
        }

        /** Create a new instance of this fragment. */
        fun newInstance(): EventCampusFragment {
            // The bundle is empty; the fragment reads no arguments.
            val args = Bundle()
            val fragment = EventCampusFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null while a background filter rebuilds mList, so that UI callbacks using mAdapter?. do
     * nothing until resetAdapter runs.
     */
    private var mAdapter: EventCampusAdapter? = null
    /**
     * The single list shown by every adapter this fragment creates; filters clear and refill it in
     * place under synchronized(mList) instead of replacing it.
     */
    private lateinit var mList: ArrayList<EventCampus>
    /**
     * Kept across searches so that the search and place filters start again from the same date
     * filter.
     */
    private var mTypeFilter: EVENT_TYPE = EVENT_TYPE.EVENT_TO_COME
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var mBtEventPast: RadioButton
    private lateinit var mBtEventToCome: RadioButton
    private lateinit var mSearchBar: EditText
    private lateinit var mSearchButton: ImageView
    private lateinit var mContainerSearchBar: View
    private lateinit var mClearSearchView: View
    private lateinit var mProgress: ProgressBar
    private lateinit var mContainerMessage: View
    private lateinit var mTvMessage: TextView
    private lateinit var mContainerPlaceSearch: View
    private lateinit var mSpinnerPlaces: Spinner
    private lateinit var mSearchPlaceButton: ImageView
    /**
     * Track whether the place and text search panels are slid in; each click handler flips its
     * flag after animating.
     */
    private var isSearchPlaceDisplayed: Boolean = false
    private var isSearchDisplayed: Boolean = false
    /**
     * Null until the first 312 response is parsed in getAllCampus; the filters and createSpinner
     * find no events or campuses before that.
     */
    private var mEventsContainer: EventCampusContainer? = null
    /**
     * Reads each event's mEndDate, which must be year-month-day, 'T', then hours, minutes, seconds
     * and milliseconds; other text makes parse throw.
     */
    private val mParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
    /**
     * Runs when a row is recycled: it clears the row's map and sets its type to none. The cast
     * assumes every holder in this list is an EventCampusHolder.
     */
    private val mRecycleListener = RecyclerView.RecyclerListener { viewHolder ->
        val EventViewHolder = viewHolder as EventCampusHolder
        EventViewHolder.mMap?.clear()
        EventViewHolder.mMap?.mapType = GoogleMap.MAP_TYPE_NONE
    }

    /**
     * Wires the views and listeners, shows a loading message, then creates the task whose type-312
     * result arrives later in update.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_event_campus, container, false)
        mList = arrayListOf()
        mLinearLayoutManager = LinearLayoutManager(activity)

        // The flag defaults to true, so the dialog appears on the first open;
        // showDialogInformation stores false before showing it.
        if (PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(SP_KEY_FIRST_EVENT_OPEN, true)
        ) {
            showDialogInformation()
        }

        mRecyclerView = v.findViewById(R.id.recycler_view)
        mBtEventToCome = v.findViewById(R.id.btn_filter_to_come)
        mBtEventPast = v.findViewById(R.id.btn_filter_futur)
        mSearchBar = v.findViewById(R.id.event_search_bar)
        mSearchButton = v.findViewById(R.id.search_button)
        mContainerPlaceSearch = v.findViewById(R.id.container_search_place)
        mSpinnerPlaces = v.findViewById(R.id.places_spinner)
        mSearchPlaceButton = v.findViewById(R.id.search_place_button)
        mContainerSearchBar = v.findViewById(R.id.container_search_bar)
        mClearSearchView = v.findViewById(R.id.clear_searchview)
        mProgress = v.findViewById(R.id.progress_bar)
        mContainerMessage = v.findViewById(R.id.container_message_list)
        mTvMessage = v.findViewById(R.id.tv_message_list)

        // The adapter gets mList itself, so later filters that refill the list only need
        // notifyDataSetChanged or a new adapter over the same list.
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = mLinearLayoutManager
        mAdapter = EventCampusAdapter(mList, mContext, this)
        // The place panel starts hidden; onSearchPlaceButtonClicked later animates its alpha
        // between 0 and 1.
        mContainerPlaceSearch.alpha = 0F
        mRecyclerView.adapter = mAdapter
        mRecyclerView.setRecyclerListener(mRecycleListener)

        mBtEventToCome.setOnClickListener {
            onTabClicked(EVENT_TYPE.EVENT_TO_COME)
        }

        mBtEventPast.setOnClickListener {
            onTabClicked(EVENT_TYPE.EVENT_PAST)
        }

        mClearSearchView.setOnClickListener {
            onSearchButtonClicked()
        }

        mSearchPlaceButton.setOnClickListener {
            onSearchPlaceButtonClicked()
        }

        mSearchButton.setOnClickListener {
            onSearchButtonClicked()
        }

        // On Done the query is read before onSearchButtonClicked clears the text and hides the
        // bar, so the filter still gets the typed string.
        mSearchBar.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                filterWithSearchView(mSearchBar.text.toString())
                onSearchButtonClicked()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        val chargementString = getString(R.string.chargement_en_cours)
        showMessage(true, true, chargementString)
        // Type 312 with id 0; update later sends its result to getAllCampus.
        val mTaskObservable = ObservableTaskPlanningEvent(mContext, 312, 0, "")
        mTaskObservable.addObserver(this)

        return v
    }

    override fun getTitle(): String {
        return MyApplication.appContext.getString(R.string.event)
    }

    override fun getPageNameForAnalytics(): String {
        return MyApplication.appContext.getString(R.string.event)
    }

    override fun getAllViews(v: View) {

    }

    /** Handle the tab click.
     * @param eventType Type of filter. */
    private fun onTabClicked(eventType: EVENT_TYPE) {
        // Switching tabs rebuilds mList from all events, so any text or place filter is dropped,
        // and the spinner is put back on its first entry to match.
        mRecyclerView.adapter = null
        mAdapter = null
        mTypeFilter = eventType
        // The type filter runs off the UI thread; the UI part is skipped if the fragment is no
        // longer added when it returns.
        CoroutineScope(Dispatchers.IO).launch {
            filterByType()
            ThreadsHelper.runOnUiThread {
                if (!isAdded) return@runOnUiThread
                resetAdapter()
                manageViewState()
                mSpinnerPlaces.setSelection(0, false)
            }
        }
    }

    override fun isConnected() {

    }

    override fun notConnected() {

    }

    /**
     * Display of hide keyboard.
     * @param show Booleen true show keyboard.
     */
    private fun showKeyboard(show: Boolean) {
        // Focus is requested before showSoftInput so the keyboard opens for the search field;
        // hiding uses the field's window token.
        if (show) {
            mSearchBar.requestFocus()
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mSearchBar, InputMethodManager.SHOW_IMPLICIT)
        } else {
            mSearchBar.clearFocus()
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mSearchBar.windowToken, 0)
        }
    }

    /**
     * Fetch data and message to display to the user.
     * @param show Whether the message container is displayed.
     * @param useProgressBar Usage of Progress bar when loading.
     * @param message Message to display.
     */
    internal fun showMessage(show: Boolean, useProgressBar: Boolean, message: String) {
        // The container, the progress bar and the text are set independently, e.g. (true, false,
        // text) shows a message without a spinner.
        if (!show) {
            mContainerMessage.visibility = View.GONE
        } else {
            mContainerMessage.visibility = View.VISIBLE
        }
        if (!useProgressBar) {
            mProgress.visibility = View.GONE
        } else {
            mProgress.visibility = View.VISIBLE
        }
        mTvMessage.text = message
    }

    /** Show an information dialog the first time the events are opened. */
    private fun showDialogInformation() {
        // The flag is written before the dialog opens, so it stays false even if the dialog is
        // closed without pressing confirm.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putBoolean(SP_KEY_FIRST_EVENT_OPEN, false).apply()
        val dialog = Dialog(requireActivity(), R.style.DialogTheme)
        dialog.setContentView(R.layout.dialog_event_campus_information)
        val confirmButton = dialog.findViewById<Button>(R.id.confirm)
        confirmButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Confirmation of participation to an event after accepting dialog form.
     * @param mId ID of the event.
     */
    private fun showDialogConfirmInscription(mId: Int) {
        // Opened only from onParticipationClick when the user asks to take part; the type-313 task
        // starts only from the confirm button.
        val dialog = Dialog(requireActivity(), R.style.DialogTheme)
        dialog.setContentView(R.layout.dialog_confirm_inscription)
        dialog.setCanceledOnTouchOutside(true)
        val checkbox = dialog.findViewById<CheckBox>(R.id.check_confirm)
        val mButton = dialog.findViewById<Button>(R.id.confirm)
        val textViewCheckbox = dialog.findViewById<TextView>(R.id.text_checkbox)
        val container = dialog.findViewById<View>(R.id.dialog_container)
        // Tapping the outer container closes the dialog without sending anything.
        container.setOnClickListener { dialog.dismiss() }
        // Lets the label text toggle the checkbox as well.
        textViewCheckbox.setOnClickListener { checkbox.isChecked = !checkbox.isChecked }
        // The confirm button follows the checkbox, so the request can only be sent while the box
        // is checked.
        checkbox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            mButton.isEnabled = isChecked
        }
        // Closes the dialog, then creates a type-313 task for this event id; update handles its
        // result.
        mButton.setOnClickListener {
            dialog.dismiss()
            val mTaskObservable: ObservableTaskPlanningEvent =
                ObservableTaskPlanningEvent(mContext, 313, mId, "")
            mTaskObservable.addObserver(this)
        }
        dialog.show()
    }

    /**
     * Create a spinner containing all campuses. And set click listener to filter by campus.
     */
    internal fun createSpinner() {
        // The first entry is the all_event text; filterByPlace compares against the same string to
        // skip place filtering.
        val campustList = arrayListOf<String?>()
        campustList.add(getString(R.string.all_event))

        // Campus names are added once each in order of first appearance, e.g. campuses A, B, A
        // give the entries all, A, B.
        mEventsContainer?.mCampuses?.forEach {
            if (!isAlreadyInList(campustList, it.mName)) {
                campustList.add(it.mName)
            }
        }
        campustList.toTypedArray()
        val adapter = ArrayAdapter(
            requireActivity(),
            R.layout.simple_lone_text_view,
            campustList.toTypedArray()
        )
        adapter.setDropDownViewResource(R.layout.simple_lone_text_view)
        mSpinnerPlaces.adapter = adapter
        // Starts on the "all" entry, matching the unfiltered list.
        mSpinnerPlaces.setSelection(0, false)
        // Each selection filters by the chosen name, then toggles the place panel through
        // onSearchPlaceButtonClicked.
        mSpinnerPlaces.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                pos: Int,
                id: Long
            ) {
                // The item's text is the campus name or the all_event text, and filterByPlace
                // takes it as given.
                val selected = parent!!.getItemAtPosition(pos)
                filterByPlace(selected.toString())
                onSearchPlaceButtonClicked()
            }
        }
    }

    /**
     * Check if place is already in the list.
     * @param campustList List of campus.
     * @param elem Name of the campus.
     */
    private fun isAlreadyInList(campustList: ArrayList<String?>, elem: String): Boolean {
        // Linear scan by string equality, so building the spinner is quadratic in the number of
        // campuses.
        campustList.forEach {
            if (it == elem)
                return true
        }
        return false
    }

    /** Handles the click on search icon of the toolbar and the clear searchview button. */
    private fun onSearchButtonClicked() {
        // The text is cleared both when the bar opens and when it closes; only the Done action
        // filters on it first.
        mSearchBar.text.clear()
        // The open state slides the bar down by its own height and fades it in; the closed state
        // puts it back at 0 and makes it transparent.
        if (!isSearchDisplayed) {
            showKeyboard(true)
            mContainerSearchBar.animate().translationY(mContainerSearchBar.height.toFloat())
                .alpha(1.0f)
        } else {
            showKeyboard(false)
            mContainerSearchBar.animate().translationY(0f).alpha(0.0f)

        }
        isSearchDisplayed = !isSearchDisplayed
    }

    /** Handles the click on the search place icon and the selection of a place. */
    private fun onSearchPlaceButtonClicked() {
        // A short shrink-and-restore pulse on the icon, played whether the panel opens or closes.
        mSearchPlaceButton.animate().setDuration(100).scaleX(0.8f).scaleY(0.8f).withEndAction {
            mSearchPlaceButton.animate().setDuration(100).scaleX(1f).scaleY(1f)
        }
        if (!isSearchPlaceDisplayed) {
            mContainerPlaceSearch.animate().translationY(mContainerPlaceSearch.height.toFloat())
                .alpha(1.0f)
        } else {
            mContainerPlaceSearch.animate().translationY(0f).alpha(0.0f)
        }
        isSearchPlaceDisplayed = !isSearchPlaceDisplayed
    }

    /** Filter by type of campus event. (Actual / Past). */
    internal fun filterByType() {
        // Holding the list's lock keeps two background filters from clearing and refilling mList
        // at the same time; the callers' own synchronized blocks re-enter the same lock.
        synchronized(mList) {
            mList.clear()
            when (mTypeFilter) {
                EVENT_TYPE.EVENT_PAST -> filterPastEvent()
                EVENT_TYPE.EVENT_TO_COME -> filterEventToCome()
            }
        }
    }

    /** After the filtration Display the campus events. */
    internal fun onFinishedSearch() {
        // Tells whichever adapter is current to redraw from mList, updates the empty message, then
        // shows a snackbar in the host activity's toolbar container if one is attached.
        mAdapter?.notifyDataSetChanged()
        manageViewState()
        activity?.let {
            Snackbar.make(
                it.findViewById(R.id.id_toolbar_container),
                R.string.recherche_termine,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /** Create a new Adapter */
    internal fun resetAdapter() {
        // A fresh adapter over the same mList, set after a background filter has finished changing
        // it.
        mAdapter = EventCampusAdapter(mList, mContext, this)
        mRecyclerView.adapter = mAdapter
    }

    /** Display if there any events or no events. */
    internal fun manageViewState() {
        // An empty list shows the no_campus_event text without a progress bar; otherwise the
        // message area is hidden.
        if (mList.size == 0) {
            val noEventString = getString(R.string.no_campus_event)
            showMessage(true, false, noEventString)
        } else {
            showMessage(false, false, "")
        }
    }

    /**
     * Filter past events
     */
    private fun filterPastEvent() {
        // Keeps events whose end date is before now.
        mList.clear()
        // Both filters compare against the current time, so an event whose end equals that instant
        // falls in neither list.
        val currentDate = Date()
        mEventsContainer?.mEvents?.let { events ->
            for (event in events) {
                // A null or malformed mEndDate makes parse throw here, which ends the filter run
                // that called it.
                val date = mParser.parse(event.mEndDate)
                if (currentDate.after(date)) {
                    mList.add(event)
                }
            }
        }
    }

    /**
     * Filter futur events
     */
    private fun filterEventToCome() {
        // Keeps events whose end date is still after now, including ones already under way.
        mList.clear()
        val currentDate = Date()
        mEventsContainer?.mEvents?.let { events ->
            for (event in events) {
                val date = mParser.parse(event.mEndDate)
                if (currentDate.before(date)) {
                    mList.add(event)
                }
            }
        }
    }

    /**
     * Filter events by their names.
     * @param searchQuery String to search
     */
    private fun filterWithSearchView(searchQuery: String) {
        // Shows the loading message and detaches the adapter so the list is not drawn while it is
        // cleared and refilled on another thread.
        val chargementString = getString(R.string.chargement_en_cours)
        showMessage(true, true, chargementString)
        mRecyclerView.adapter = null
        mAdapter = null
        CoroutineScope(Dispatchers.IO).launch {
            // The lock is held across the type filter and the title filter, so no other filter can
            // change mList between the two steps.
            synchronized(mList) {
                filterByType()
                // An empty query leaves just the type-filtered list.
                if (searchQuery.isNotEmpty()) {
                    val filtered = arrayListOf<EventCampus>()
                    for (event in mList) {
                        // Case-insensitive substring match on the title, e.g. "sport" matches
                        // "Sports day".
                        if (event.mTitle.contains(searchQuery, ignoreCase = true)) {
                            filtered.add(event)
                        }
                    }
                    mList.clear()
                    mList.addAll(filtered)
                }
            }
            ThreadsHelper.runOnUiThread {
                if (isAdded) {
                    resetAdapter()
                    onFinishedSearch()
                }
            }
        }
    }

    /**
     * Filter events by their campuses.
     * @param place String of campus name to search for.
     */
    private fun filterByPlace(place: String) {
        // Works like filterWithSearchView but keeps events whose campus name equals the chosen
        // entry exactly.
        val chargementString = getString(R.string.chargement_en_cours)
        val allString = getString(R.string.all_event)
        showMessage(true, true, chargementString)
        mRecyclerView.adapter = null
        mAdapter = null
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(mList) {
                filterByType()
                // The "all" entry skips place filtering and leaves the type-filtered list.
                if (place != allString) {
                    val filtered = arrayListOf<EventCampus>()
                    for (event in mList) {
                        // Relies on mCampus having been set for each event in getAllCampus.
                        if (event.mCampus.mName == place) {
                            filtered.add(event)
                        }
                    }
                    mList.clear()
                    mList.addAll(filtered)
                }
            }
            ThreadsHelper.runOnUiThread {
                if (isAdded) {
                    resetAdapter()
                    onFinishedSearch()
                }
            }
        }
    }

    /**
     * Callback when click on participation button.
     * @param participation Button Checked state.
     * @param position Position in adapter.
     */
    override fun onParticipationClick(participation: Boolean, position: Int) {
        // Position indexes the current mList, which must match what the adapter shows.
        val id = mList[position].mId
        // Joining goes through the confirmation dialog first; leaving creates a type-314 task at
        // once.
        if (participation) {
            showDialogConfirmInscription(id)
        } else if (!participation) {
            val mTaskObservable: ObservableTaskPlanningEvent =
                ObservableTaskPlanningEvent(mContext, 314, id, "")
            mTaskObservable.addObserver(this)
        }
    }

    /** Return an User fetch from it's ID. */
    override fun getUserFromId(userId: Int): User {
        // Reads the map that getAllCampus builds from the response's users; the !! throws if the
        // container or the user is missing.
        return mEventsContainer?.mapUser?.get(userId)!!
    }

    /**
     * Callback when clicked on an item.
     * @param position Position on RecyclerView
     * @param id Event ID
     */
    override fun onEventClicked(position: Int, id: Int) {
        // The detail screen gets the event id and its list position, and onActivityResult reads
        // the position back to update that row.
        val intent = Intent(activity, PlanningEventCampusDetailActivity::class.java)
        intent.putExtra("planning_event_campus_id", id)
        intent.putExtra("planning_event_campus_pos", position)
        startActivityForResult(intent, REQUEST_DETAIL_CODE)
    }

    /** Launch the calendar intent requested by the adapter.*/
    override fun onAddEventToCalendarIntent(intent: Intent, requestCode: Int) {
        // Started from the host activity, so the result is delivered to the activity's
        // onActivityResult, not through this fragment's REQUEST_DETAIL_CODE branch.
        activity?.startActivityForResult(intent, requestCode)
    }

    /** Callback after the event detail screen. Refresh Participation status of the events.*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK from the detail screen is handled; missing extras default to position 0
        // and participation 0.
        when (requestCode) {
            REQUEST_DETAIL_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    refreshParticipationInList(
                        data?.getIntExtra("planning_event_campus_pos", 0)!!,
                        data.getIntExtra("planning_event_campus_participation", 0)
                    )
                }
            }
        }
    }

    /** Participate the user to the wanted item.*/
    private fun refreshParticipationInList(itemPos: Int, itemParticipation: Int) {
        // A participation value of 1 is handled as type 313, any other value as type 314; for
        // example (position 2, value 1) marks item 2 as taking part.
        val TYPE = if (itemParticipation == 1) 313 else 314
        handleParticipation(TYPE, "", itemPos)
    }

    /**
     * Receives every task this fragment observes. The data argument is the task type as text, and
     * getmId gives the event id as a string.
     */
    override fun update(observable: Observable?, data: Any?) {
        val task: ObservableTaskPlanningEvent = observable as ObservableTaskPlanningEvent
        val response: String = task.getResult()
        // parseInt throws if data is null or not a number.
        val TYPE: Int = Integer.parseInt(data.toString())
        val id: String = task.getmId()

        // A response that starts as a JSON object with an ERROR key goes to handleErrorMessage,
        // and so does any result that arrives once the fragment is no longer added;
        // handleErrorMessage then returns without doing anything.
        if (response.startsWith("{\"ERROR\":") || !isAdded) {
            handleErrorMessage(response, TYPE, id)
            return
        }

        // 312 loads the events; 313 and 314 update the matching row by id, with -1 as its
        // position; other types are ignored.
        when (TYPE) {
            312 -> getAllCampus(response)
            313, 314 -> handleParticipation(TYPE, id, -1)
            else -> Unit
        }
    }

    /**
     * Participate and refresh user participation in the adapter.
     * @param TYPE Add or remove participation.
     * @param id Event ID.
     * @param itemPos item position in the adapter
     */
    private fun handleParticipation(TYPE: Int, id: String, itemPos: Int) {
        // Nothing to update before the events have loaded or when the filters left the list empty.
        if (mList.isEmpty())
            return
        // When itemPos is -1 the event is found by id, and the last match wins; otherwise the
        // given position is used after a bounds check.
        var itemPositionInList = itemPos
        var eventCampus: EventCampus? = null
        if (itemPos == -1) {
            for (i in mList.indices) {
                if (mList[i].mId.toString() == id) {
                    eventCampus = mList[i]
                    itemPositionInList = i
                }
            }
        } else {
            // A stale position past the end of the current list is ignored.
            if (itemPos >= mList.size)
                return
            eventCampus = mList[itemPos]
        }
        // 313 sets participation to 1 and adds one participant; 314 sets it to 0 and removes one.
        // Each change happens only if the status is not already at that value, so a repeated
        // result does not move the count twice.
        when (TYPE) {
            313 -> {
                // Create a default participation status when missing
                if (eventCampus?.mParticipation == null) {
                    eventCampus?.mParticipation = ParticipationStatus()
                }
                // A newly created status goes through the same test as one from the server, so its
                // participation field decides whether the count changes.
                val isNot1 = eventCampus?.mParticipation?.participation != 1
                if (eventCampus !== null && isNot1) {
                    eventCampus.mParticipantsCount++
                    eventCampus.mParticipation?.participation = 1
                }
            }
            314 -> {
                // Create a default participation status when missing
                if (eventCampus?.mParticipation == null) {
                    eventCampus?.mParticipation = ParticipationStatus()
                }
                // Mirrors the 313 branch with 0 and a decrement.
                val isNot0 = eventCampus?.mParticipation?.participation != 0
                if (eventCampus !== null && isNot0) {
                    eventCampus.mParticipantsCount--
                    eventCampus.mParticipation?.participation = 0
                }
            }
        }
        // Redraws only the changed row, found by position or by the id search.
        mAdapter?.notifyItemChanged(itemPositionInList)
    }

    /**
     * Fetch all campus events. Handle the data.
     * @param response Response from the webservice
     */
    private fun getAllCampus(response: String) {
        // Parsing and linking run on an IO coroutine; view work is sent back to the UI thread
        // afterwards.
        CoroutineScope(Dispatchers.IO).launch {
            val gson: Gson = Gson()
            // A null result from Gson leaves the screen in its loading state, because the block
            // below is skipped.
            mEventsContainer = gson.fromJson(response, EventCampusContainer::class.java)

            if (mEventsContainer != null) {
                // Links each event to the campus with the same id by nested loops; if several
                // match, the last one wins.
                mEventsContainer?.mEvents?.forEach { event ->
                    mEventsContainer?.mCampuses?.forEach { campus ->
                        if (event.mCampusId == campus.mId) {
                            event.mCampus = campus
                        }
                    }
                }
                // Moves users into mapUser keyed by mId for getUserFromId, then drops the list.
                // The !! throws if the response had no users.
                mEventsContainer?.mUsers!!.forEach { user ->
                    mEventsContainer?.mapUser?.put(user.mId, user)
                }
                mEventsContainer?.mUsers = null
                // On the UI thread: hide the loading message and build the spinner, then run the
                // type filter back on IO and refresh the list with onFinishedSearch.
                ThreadsHelper.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    showMessage(false, false, "")
                    createSpinner()
                    // The adapter created in onCreateView is still attached here, so
                    // onFinishedSearch's notifyDataSetChanged shows the refilled mList.
                    CoroutineScope(Dispatchers.IO).launch {
                        filterByType()
                        ThreadsHelper.runOnUiThread {
                            if (!isAdded) return@runOnUiThread
                            onFinishedSearch()
                        }
                    }
                }
            }
        }
    }

    /**
     * Display Error message to the user if any error from the webservice is caught.
     * @param response Response from server.
     */
    private fun handleErrorMessage(response: String, type: Int, id: String) {
        // Does nothing once the fragment is detached, which also covers update passing late
        // results here.
        if (!isAdded || context == null) return
        val builder: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(requireContext()).setTitle(getString(R.string.error_try_later))
        val gson = Gson()
        // Reads the text stored under the ERROR key; a known message is replaced by the
        // subscription_close_explain text, and any other message is shown as received.
        val erreur: ErrorMessage = gson.fromJson(response, ErrorMessage::class.java)

        if (erreur.message == " Erreur interne, fichier non trouvé.") {
            builder.setMessage(getString(R.string.subscription_close_explain)).setCancelable(true)
        } else {
            builder.setMessage(erreur.message).setCancelable(true)
        }
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { dialog: DialogInterface, _: Int -> dialog.cancel() }.create().show()

        // Only a failed type-313 request changes the list after the dialog.
        if (type != 313)
            return
        var item: EventCampus? = null
        var position: Int = 0
        // The last row whose id matches is used; its participant count is then raised to
        // mParticipantsMax and the row redrawn.
        for (i in mList.indices) {
            if (mList[i].mId.toString() == id) {
                item = mList[i]
                position = i
            }
        }
        if (item != null) {
            item.mParticipantsCount = item.mParticipantsMax
        }
        mAdapter?.notifyItemChanged(position)
    }

    /**
     * Gson model used only to read error messages.
     */
    private class ErrorMessage {
        /**
         * Maps the response's ERROR key onto message for handleErrorMessage.
         */
        @Expose
        @SerializedName("ERROR")
        var message: String? = null
    }
}
