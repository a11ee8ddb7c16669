/*
 * Shows the detail screen of one campus event and lets the user register for it or withdraw.
 * onCreate reads the event id from the intent and starts an ObservableTaskPlanningEvent with this
 * activity as observer; update() routes each result by its task code, either to getEventData (code
 * 315) or to handleParticipation (codes 313 and 314), and sends error payloads to
 * handleErrorMessage. Each of these paths ends in bindDataToViews, which redraws everything from
 * mEvent and the local mParticipants list. The embedded MapView is created on the first bind only
 * and then follows the activity lifecycle through the mMapCreated flag.
 */
package com.draledex.lib.ui.planning

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.draledex.lib.abstracts.MyAbstractActivity
import com.draledex.lib.comm.ObservableTask.ObservableTaskPlanningEvent
import com.draledex.lib.data.event.EventCampus
import com.draledex.lib.data.live.AttachedFile
import com.draledex.lib.data.live.ParticipationStatus
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.data.provider.User
import com.draledex.lib.utils.UtilDate
import com.draledex.module_presentation_base.view.CircleImageView
import com.brineto.R
import java.util.Date
import java.util.Observable
import java.util.Observer
import kotlin.math.abs

/**
 * Implements Observer to receive task results, and the fragment and adapter listener interfaces so
 * the participants fragment and the attached-file rows can call back into this screen.
 */
class PlanningEventCampusDetailActivity : MyAbstractActivity(), Observer, OnMapReadyCallback,
    FragmentEventCampusParticipants.IFragmentPopBackStack, EventCampusDetailAdapter.IEventCampusDetailListener {

    //Map
    private var mMap: GoogleMap? = null
    private lateinit var mMapView: MapView
    /**
     * Stays false until bindDataToViews first creates the MapView, so the lifecycle overrides do
     * not forward calls to a map that was never created.
     */
    private var mMapCreated = false

    /**
     * Filled by Gson in getEventData; it stays null while the first request is pending, and most
     * bind code dereferences it with !!, so binding must not run before that.
     */
    private var mEvent: EventCampus? = null

    // View
    private lateinit var mIvOwnerEventPic: CircleImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvOwnerName: TextView
    private lateinit var mTvDateEvent: TextView
    private lateinit var mTvTimeEvent: TextView
    private lateinit var mTvDescription: TextView
    private lateinit var mBtParticipate: Button
    private lateinit var mBtNotParticipate: Button
    private lateinit var mTvTextNbSeats: TextView
    private lateinit var mRecyclerFiles: RecyclerView
    private lateinit var mIvAddEventCalendar: View
    private lateinit var mContainerNbParticipants: View
    private lateinit var mTvNbParticipants: TextView
    private lateinit var mContainerAttendance: View
    private lateinit var mTvAddress: TextView
    private lateinit var mContainerBtns: View
    private lateinit var mContainerTvSubscribe: View
    private lateinit var mTvSubscription: TextView
    private lateinit var mContainerEvent: View
    private lateinit var mContainerMessage: View
    private lateinit var mProgress: ProgressBar
    private lateinit var mTvMessage: TextView
    private lateinit var mContainerAttachedfiles: View

    /**
     * Local copy of the participant list; its size is written back into mEvent.mParticipantsCount
     * on every bind, so registering or withdrawing must change this list first.
     */
    private var mParticipants: ArrayList<User> = ArrayList()

    //Files
    private var mListFiles: ArrayList<AttachedFile>? = null
    private var mAdapterFiles: EventCampusDetailAdapter? = null

    private var isFragmentEnable: Boolean = false // for toolbar back button
    /**
     * Position and id come from intent extras and default to 0 when absent; the position is only
     * handed back in the result intent.
     */
    private var mPosition = 0
    private var mEventId = 0
    private var mStartDate: Date? = null
    private var mEndDate: Date? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.planning_event_campus_detail_activity)

        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        ab?.title = getString(com.draledex.R.string.GA_SCREEN_EVENT_DETAIL)

        bindViews()

        // The id read here is reused for every later request from this screen, including the
        // register and withdraw calls.
        mPosition = intent.getIntExtra(ARG_PLANNING_EVENT_CAMPUS_POS, 0)
        mEventId = intent.getIntExtra(ARG_PLANNING_EVENT_CAMPUS_ID, 0)
        // Shows the message container with the progress bar until getEventData replaces it.
        showMessage(true, true, getString(R.string.chargement_en_cours))
        // Task code 315 is the request whose JSON result getEventData turns into mEvent.
        ObservableTaskPlanningEvent(
            this,
            315,
            mEventId,
            ""
        ).addObserver(this)


    }

    private fun bindViews() {

        mMapView = findViewById(R.id.event_map)
        mTvTitle = findViewById(R.id.title_event)
        mIvOwnerEventPic = findViewById(R.id.owner_event_pic)
        mTvOwnerName = findViewById(R.id.owner_live_name)
        mTvDateEvent = findViewById(R.id.date_live)
        mTvTimeEvent = findViewById(R.id.time_live)
        mTvDescription = findViewById(R.id.item_live_description)
        mBtParticipate = findViewById(R.id.bt_participate)
        mBtNotParticipate = findViewById(R.id.bt_not_participate)
        mTvTextNbSeats = findViewById(R.id.tv_seats)
        mRecyclerFiles = findViewById(R.id.recycler_attached_files)
        mIvAddEventCalendar = findViewById(R.id.add_event_calendar)
        mContainerNbParticipants = findViewById(R.id.container_nb_participants)
        mTvNbParticipants = findViewById(R.id.nb_participants)
        mContainerAttendance = findViewById(R.id.container_attendance)
        mTvAddress = findViewById(R.id.text_address)
        mContainerBtns = findViewById(R.id.container_participate_btns)
        mContainerTvSubscribe = findViewById(R.id.container_tv_subscription)
        mTvSubscription = findViewById(R.id.tv_subscription)
        mContainerEvent = findViewById(R.id.container_event)
        mContainerMessage = findViewById(R.id.container_message_list)
        mProgress = findViewById(R.id.progress_bar)
        mTvMessage = findViewById(R.id.tv_message_list)
        mContainerAttachedfiles = findViewById(R.id.container_attached_files)
    }

    /**
     * With show false the event container is made visible and the message hidden; with show true
     * only the message container is made visible, and the event container keeps whatever
     * visibility it had.
     */
    private fun showMessage(show: Boolean, withLoading: Boolean, message: String) {
        if (!show) {
            mContainerEvent.visibility = View.VISIBLE
            mContainerMessage.visibility = View.GONE
        } else {
            mContainerMessage.visibility = View.VISIBLE
        }
        if (!withLoading) {
            mProgress.visibility = View.GONE
        } else {
            mProgress.visibility = View.VISIBLE
        }
        mTvMessage.text = message

    }

    /**
     * fromParticipation is true when redrawing after a register or withdraw result, and then the
     * map setup at the end is skipped so the MapView is created only once.
     */
    private fun bindDataToViews(fromParticipation: Boolean) {
        val currentDate = Date()

        // The count shown and used for the seat checks is always the local list size, not the
        // value parsed from the server.
        mEvent?.mParticipantsCount = mParticipants.size

        // The ISO start and end strings are turned into millisecond timestamp strings, then parsed
        // to Long and wrapped in Date.
        mStartDate =
            UtilDate.getTimeStampStringFromIsoServer(mEvent?.mStartDate, applicationContext)
                .toLong()
                .let { Date(it) }
        mEndDate =
            UtilDate.getTimeStampStringFromIsoServer(mEvent?.mEndDate, applicationContext).toLong()
                .let { Date(it) }

        val formatterDate = UtilDate.getShortFormater().format(mStartDate)
        val formatterTime = UtilDate.getHourFormater(this).format(mStartDate) + " - " +
                UtilDate.getHourFormater(this).format(mEndDate)

        mTvDateEvent.text = formatterDate
        mTvTimeEvent.text = formatterTime
        mTvOwnerName.text = mEvent?.mHost?.mPseudo

        Glide.with(this)
            .load(mEvent?.mHost?.mUrlProfileImg)
            .into(mIvOwnerEventPic)

        mTvTitle.text = mEvent?.mTitle
        mTvAddress.text = getAddress()
        mTvDescription.text = mEvent?.mDescription

        // Participation buttons management
        val percentSeat =
            ((mEvent!!.mParticipantsCount.toDouble() / mEvent!!.mParticipantsMax.toDouble()) * 100)
        var textColor: Int
        if (percentSeat >= 100) {
            textColor = ContextCompat.getColor(this, R.color.red)
            mTvTextNbSeats.setTextColor(textColor)
        } else if (percentSeat >= 80) {
            textColor = ContextCompat.getColor(this, R.color.progress_orange)
            mTvTextNbSeats.setTextColor(textColor)
        } else {
            textColor = ContextCompat.getColor(this, R.color.black)
            mTvTextNbSeats.setTextColor(textColor)
        }
        mTvTextNbSeats.text = mEvent!!.mParticipantsCount.toInt().toString() + " / " + mEvent!!.mParticipantsMax.toInt().toString()
        // The difference below is in milliseconds, compared against 86,400,000 (24 hours).
        val isBeforeStart = currentDate.before(mStartDate)
        val hours = abs(mStartDate!!.time - currentDate.time)
        val secondsPerDay = 1000L * 60 * 60 * 24
        // Example: if the event starts in 5 hours, the difference is 18,000,000 ms, under the
        // limit, so registration closes without the closed-event text. If it started 2 hours ago,
        // isBeforeStart is false and the end-date check runs instead.
        if (isBeforeStart && hours < secondsPerDay) {

            /**close registration without visibility of participation button,
             * 24 hours before the event
             */
            closeSubscription(true)
        } else {
            // After the end date, registration closes with the closed-event text and the calendar
            // shortcut is hidden.
            if (currentDate.after(mEndDate)) {
                /** close registration AND message "event closed"*/
                closeSubscription(true, true)
                mIvAddEventCalendar.visibility = View.GONE
            } else {
                // event is not close, open registration
                closeSubscription(false)
                // The participate button is enabled only while there are free seats, e.g. 10 of 10
                // disables it.
                val subscriptionOpen = mEvent!!.mParticipantsMax > mEvent!!.mParticipantsCount
                changeButtonColor(mBtParticipate, false, subscriptionOpen)
                changeButtonColor(mBtNotParticipate, false)
            }
        }

        // already register to this event
        when (mEvent!!.mParticipation?.participation) {
            1 -> {
                val subscriptionOpen = mEvent!!.mParticipantsMax > mEvent!!.mParticipantsCount
                changeButtonColor(mBtParticipate, true, subscriptionOpen)
                changeButtonColor(mBtNotParticipate, false)
            }
            0 -> {
                val subscriptionOpen = mEvent!!.mParticipantsMax > mEvent!!.mParticipantsCount
                changeButtonColor(mBtParticipate, false, subscriptionOpen)
                changeButtonColor(mBtNotParticipate, true)
            }
        }
        mTvNbParticipants.text = resources.getQuantityString(
            R.plurals.participants,
            mParticipants.size,
            mParticipants.size
        )
        // set the click for open fragment participants
        mContainerNbParticipants.isEnabled = mParticipants.size != 0
        mContainerNbParticipants.setOnClickListener { showFragmentParticipants() }
        mContainerAttendance.setOnClickListener { showFragmentParticipants() }
        //set listener of buttons Parcipate & Not participate for open dialogue or change status
        mBtParticipate.setOnClickListener { onParticipationClick(true) }
        mBtNotParticipate.setOnClickListener { onParticipationClick(false) }
        // Opens the calendar insert screen prefilled with the event start and end in milliseconds,
        // its title, location and description.
        mIvAddEventCalendar.setOnClickListener {

            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, mStartDate?.time)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, mEndDate?.time)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                .putExtra(CalendarContract.Events.TITLE, mEvent?.mTitle)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, mEvent?.mCampus?.mAddress.toString())
                .putExtra(CalendarContract.Events.DESCRIPTION, mEvent?.mDescription)
            startActivityForResult(intent, 42)
        }

        // bind attached files
        mListFiles = mEvent?.mAttachedFiles
        // The adapter is built only for a non-empty list; otherwise the files container keeps its
        // layout visibility.
        if (mListFiles != null && mListFiles!!.size != 0) {
            mContainerAttachedfiles.visibility = View.VISIBLE
            mAdapterFiles = EventCampusDetailAdapter(mListFiles!!, R.layout.item_files_event_campus_detail, this)
            mRecyclerFiles.layoutManager = LinearLayoutManager(this)
            mRecyclerFiles.adapter = mAdapterFiles
        }

        if (!fromParticipation) {
            mMapView.onCreate(null)
            mMapCreated = true
            // The activity may already be started or resumed when the result arrives, and those
            // callbacks skipped the map because mMapCreated was false, so the MapView is brought
            // to the same state here.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) mMapView.onStart()
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) mMapView.onResume()
            mMapView.getMapAsync(this)
        }
    }

    /**
     * Builds "name\nstreet\n[complement\n]postal city", e.g. "Main campus\n1 High St\nBuilding
     * B\n75000 Paris"; the complement line is added only when it is non-null and non-empty. The
     * campus address must be non-null, since the !! below throws otherwise.
     */
    private fun getAddress(): String {
        val eventAddress = mEvent?.mCampus?.mAddress
        val address: String
        val sb = StringBuilder().append(mEvent?.mCampus?.mName)
        if (eventAddress!!.mComplement != null && eventAddress.mComplement != "") {
            address =
                sb.append("\n").append(eventAddress.mAddress).append("\n").append(eventAddress.mComplement).append("\n").append(eventAddress.mPostal).append(" ")
                    .append(eventAddress.mCity).toString()
        } else {
            address = sb.append("\n").append(eventAddress.mAddress).append("\n").append(eventAddress.mPostal).append(" ").append(eventAddress.mCity).toString()
        }
        return address
    }

    /**
     * A selected button gets primary background and white text and is always disabled, turning
     * grey when enable is false; an unselected one gets white background and primary text, with
     * grey text when disabled, and its enabled state follows enable.
     */
    private fun changeButtonColor(btn: Button, selected: Boolean, enable: Boolean = true) {

        if (selected) {
            btn.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.primaryColor))
            btn.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            if (!enable) {
                btn.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.grey))
                btn.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            }
            btn.isEnabled = false
        } else {
            btn.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
            btn.setTextColor(ContextCompat.getColor(applicationContext, R.color.primaryColor))

            if (!enable) {
                btn.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                btn.setTextColor(ContextCompat.getColor(applicationContext, R.color.grey))
            }

            btn.isEnabled = enable
        }
    }

    /**
     * Swaps the buttons container with the subscription text; INVISIBLE keeps the layout space.
     * The closed-event text is set only when byDate is true, otherwise the text keeps its current
     * value.
     */
    private fun closeSubscription(close: Boolean, byDate: Boolean = false) {
        if (close) {
            if (byDate) mTvSubscription.text = getString(R.string.event_closed)
            mContainerBtns.visibility = View.INVISIBLE
            mContainerTvSubscribe.visibility = View.VISIBLE
        } else {
            mContainerBtns.visibility = View.VISIBLE
            mContainerTvSubscribe.visibility = View.INVISIBLE
        }
    }

    /**
     * Participating goes through a confirmation dialog first; withdrawing selects the
     * not-participate button at once and sends the task with code 314 directly, and
     * handleErrorMessage restores the buttons if it fails.
     */
    private fun onParticipationClick(participation: Boolean) {
        if (participation) {
            showDialogConfirmInscription()
        } else {
            // not participate
            changeButtonColor(mBtNotParticipate, true)
            changeButtonColor(mBtParticipate, false)
            ObservableTaskPlanningEvent(
                this,
                314,
                mEventId,
                ""
            ).addObserver(this)

        }
    }

    /**
     * Compares the signed-in user's id with the event host id.
     */
    override fun isUserEventOwner(): Boolean =
        UserLMS.getInstance(this).mId == mEvent?.mHost?.mId

    /**
     * The confirm button follows the checkbox, so the request (code 313) can only be sent once the
     * box is ticked; tapping the label toggles the box and tapping the outer container dismisses
     * the dialog.
     */
    private fun showDialogConfirmInscription() {
        val dialog = Dialog(this, R.style.DialogTheme).apply {
            setContentView(R.layout.dialog_confirm_inscription)
            setCanceledOnTouchOutside(true)
        }
        val checkBox = dialog.findViewById<CheckBox>(R.id.check_confirm)
        val confirmBtn = dialog.findViewById<Button>(R.id.confirm)
        val tvCheckBox = dialog.findViewById<TextView>(R.id.text_checkbox)
        dialog.findViewById<View>(R.id.dialog_container).setOnClickListener { dialog.dismiss() }
        tvCheckBox.setOnClickListener { checkBox.isChecked = !checkBox.isChecked }
        checkBox.setOnCheckedChangeListener { _, isChecked -> confirmBtn.isEnabled = isChecked }
        confirmBtn.setOnClickListener {
            dialog.dismiss()
            ObservableTaskPlanningEvent(
                this,
                313,
                mEventId,
                ""
            ).addObserver(this)
        }
        dialog.show()
    }


    /**
     * Adds the participants fragment on top and pushes it on the back stack; the last argument is
     * true once the current time is after the event end. isFragmentEnable stays true until
     * onPopBackStack clears it.
     */
    private fun showFragmentParticipants() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container_fragment,
                FragmentEventCampusParticipants.newInstance(
                    mEvent?.mId!!,
                    mParticipants,
                    Date().after(mEndDate)
                )
            )
            .addToBackStack("ListParticipants")
            .commit()
        isFragmentEnable = true
    }


    override fun onMapReady(googleMap: GoogleMap) {

    }

    /**
     * Each lifecycle override forwards to the MapView only after it has been created; pause, stop
     * and destroy forward before calling super, start and resume after.
     */
    override fun onStart() {
        super.onStart()
        if (mMapCreated) mMapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (mMapCreated) mMapView.onResume()
    }

    override fun onPause() {
        if (mMapCreated) mMapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        if (mMapCreated) mMapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        if (mMapCreated) mMapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (mMapCreated) mMapView.onLowMemory()
    }

    override fun isConnected() {}

    override fun userDataUpdated() {}
    override fun notConnected() {}

    /**
     * Called back from the participants fragment when it is popped, restoring the title and
     * letting the home button finish the activity again.
     */
    override fun onPopBackStack() {
        val ab = supportActionBar
        ab?.title = getString(com.draledex.R.string.GA_SCREEN_EVENT_DETAIL)
        isFragmentEnable = false
    }

    private fun setMapLocation() {
        val latitude = mEvent?.mCampus?.mAddress?.mLat!!
        val longitude = mEvent?.mCampus?.mAddress?.mLng!!
        val latLngEvent = LatLng(latitude, longitude)
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngEvent, 10f))
        mMap?.addMarker(MarkerOptions().position(latLngEvent))
        mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
    }

    override fun getPageNameForAnalytics(): String {
        return ""
    }

    /**
     * The home button finishes with the position and current participation value as result only
     * while no fragment is shown; otherwise it returns false and does nothing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (android.R.id.home == id) {
            if (!isFragmentEnable) {
                val intent = Intent()
                intent.putExtra(ARG_PLANNING_EVENT_CAMPUS_POS, mPosition)
                intent.putExtra(ARG_PLANNING_EVENT_CAMPUS_PARTICIPATION, mEvent?.mParticipation?.participation)
                setResult(Activity.RESULT_OK, intent)
                finish()
                return true
            }
        }
        return false
    }

    /**
     * Back always sets the same result as the home button before the default handling.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(ARG_PLANNING_EVENT_CAMPUS_POS, mPosition)
        intent.putExtra(ARG_PLANNING_EVENT_CAMPUS_PARTICIPATION, mEvent?.mParticipation?.participation)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    /**
     * The result is an error when it starts with the ERROR key JSON prefix; otherwise the task
     * code passed as data chooses the handler, and codes other than 313, 314 and 315 are ignored.
     */
    override fun update(observable: Observable, data: Any) {
        val result = (observable as ObservableTaskPlanningEvent).result
        val status = data.toString().toInt()
        if (!result.startsWith("{\"ERROR\":")) {
            when (status) {
                315 -> getEventData(result)
                313,
                314 -> {
                    handleParticipation(result, status)
                }
            }
        } else {
            handleErrorMessage(result, status)
        }
    }

    /**
     * The participant list is replaced only when the parsed event carries one; otherwise the
     * previous (initially empty) list is kept.
     */
    private fun getEventData(result: String) {
        val gson = Gson()
        mEvent = gson.fromJson(result, EventCampus::class.java)
        showMessage(false, false, "")
        mEvent?.mParticipants?.let { mParticipants = ArrayList(it) }
        bindDataToViews(false)
    }

    /**
     * Creates the participation status if missing and updates the list only when the value
     * actually changes, so a repeated result never adds or removes the user twice. The redraw
     * afterwards recomputes the count from the updated list.
     */
    private fun handleParticipation(result: String, type: Int) {
        when (type) {
            313 -> {
                if (mEvent?.mParticipation == null) {
                    mEvent?.mParticipation = ParticipationStatus()
                }
                if (mEvent?.mParticipation?.participation != 1){
                    mEvent?.mParticipation?.participation = 1
                    participantToList()
                }

                changeButtonColor(mBtParticipate, true)

            }
            314 -> {
                if (mEvent?.mParticipation == null) {
                    mEvent?.mParticipation = ParticipationStatus()
                }
                if (mEvent?.mParticipation?.participation != 0){
                    mEvent?.mParticipation?.participation = 0
                    participantToList(false)
                }
                changeButtonColor(mBtNotParticipate, true)
            }

        }
        bindDataToViews(true)
    }

    /**
     * Removing drops the first entry whose id matches the signed-in user and does nothing when
     * none matches; adding builds a new User from the signed-in profile with a copy of its
     * promotions list.
     */
    private fun participantToList(add:Boolean = true){
        val user = UserLMS.getInstance(this)
        if (!add){
            mParticipants.firstOrNull {
                it.mId == user.mId
            }?. let { mParticipants.remove(it) }
        } else {
            val newUser = User()
            newUser.mPseudo = user.mPseudo
            newUser.mId = user.mId!!
            newUser.mPromotions = ArrayList(user.mPromotions)
            newUser.mUrlProfileImg = user.mProfilePicture
            mParticipants.add(newUser)
        }
    }

    /**
     * The error payload is read into ErrorMessage, the message container replaces the event
     * content, and a dialog shows the server text. For codes 313 and 314 the buttons are reset to
     * the stored answer, e.g. a failed 313 while the stored value is 0 keeps not-participate
     * selected and clears participate.
     */
    private fun handleErrorMessage(result: String, type: Int) {
        val gson = Gson()
        val mError: ErrorMessage = gson.fromJson(result, ErrorMessage::class.java)
        showMessage(true, false, getString(R.string.no_campus_event))
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.error_try_later))
            .setMessage(mError.message)
            .setCancelable(true)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.cancel() }
            .create()
            .show()
        when (type) {
            313 -> {
                if (mEvent?.mParticipation != null && mEvent?.mParticipation?.participation == 0) {
                    changeButtonColor(mBtNotParticipate, true)
                }
                changeButtonColor(mBtParticipate, false)
            }
            314 -> {
                if (mEvent?.mParticipation != null && mEvent?.mParticipation?.participation == 1) {
                    changeButtonColor(mBtParticipate, true)
                }
                changeButtonColor(mBtNotParticipate, false)
            }
        }
    }

    /**
     * Gson target for error results; only the value under the ERROR key is read.
     */
    private class ErrorMessage {
        @SerializedName("ERROR")
        @Expose
        var message: String? = null

    }

    /**
     * Keys shared by the intent that opens this screen and the result intent it returns.
     */
    companion object {
        const val ARG_PLANNING_EVENT_CAMPUS_POS = "planning_event_campus_pos"
        const val ARG_PLANNING_EVENT_CAMPUS_ID = "planning_event_campus_id"
        const val ARG_PLANNING_EVENT_CAMPUS_PARTICIPATION = "planning_event_campus_participation"
    }
}
