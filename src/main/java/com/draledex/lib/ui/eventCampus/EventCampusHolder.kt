/*
 * Renders one campus event row: owner, date and time range, seat count, participation buttons and
 * a map of the campus location. bindView converts the event's server dates to Date values and
 * derives the seat colour and whether subscription is open. It then styles the buttons and wires
 * clicks to the listener. The map is created once per holder in init and loads asynchronously.
 * bindView stores the event in the map view's tag so that setMapLocation, called from both
 * bindView and onMapReady, can place the marker whichever of the two happens second.
 */
package com.draledex.lib.ui.eventCampus

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.draledex.lib.data.event.EventCampus
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.data.provider.User
import com.draledex.lib.utils.UtilDate
import com.draledex.module_presentation_base.view.CircleImageView
import com.brineto.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class EventCampusHolder(val layout: View, val mContext: Context, val mListener: EventCampusAdapter.IEventCampusListener)
    : RecyclerView.ViewHolder(layout), OnMapReadyCallback {
    //Map
    private val mapView: MapView = layout.findViewById(R.id.event_map)
    /**
     * Stays null until onMapReady runs, and setMapLocation draws nothing while it is null.
     */
    internal var mMap: GoogleMap? = null

    //Title of the event
    private val mTvTitle: TextView = layout.findViewById(R.id.title_event)

    //Profile picture of the owner
    private val mIvOwnerEventPic: CircleImageView = layout.findViewById(R.id.owner_event_pic)

    //name of the owner
    private val mTvOwnerName: TextView = layout.findViewById(R.id.owner_live_name)

    //Date of the event
    private val mTvDateEvent: TextView = layout.findViewById(R.id.date_live)

    //Time of the event
    private val mTvTimeEvent: TextView = layout.findViewById(R.id.time_live)

    //Icon to add event to the calendar
    private val mIvCalendarAdd : ImageView = layout.findViewById(R.id.add_event_calendar)

    //Number of seats of the event
    private val mTvViewed: TextView = layout.findViewById(R.id.tv_seats)

    //Description of the event
    private val mTvDescription: TextView = layout.findViewById(R.id.item_live_description)

    //Button "participate"
    private val mBtParticipate: Button = layout.findViewById(R.id.bt_participate)

    //Button "not participate"
    private val mBtNotParticipate: Button = layout.findViewById(R.id.bt_not_participate)

    /**
     * Refers to the same view id as mTvViewed; this is the reference bindView writes to.
     */
    private val mTvTextNbSeats: TextView = layout.findViewById<TextView>(R.id.tv_seats)

    //Container btns
    private val mContainerBtns: View = layout.findViewById<View>(R.id.container_participate_btns)

    private val mContainerTvSubscribe: View = layout.findViewById<View>(R.id.container_tv_subscribe)
    private val mTvSubscription: TextView = layout.findViewById<TextView>(R.id.tv_subscription)

    /**
     * Kept as fields because the calendar click listener reads them after bindView returns. Each
     * bind overwrites them.
     */
    private var mStartDate : Date? = null
    private var mEndDate : Date? = null
    private val mParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())

    init {
        // MapView needs onCreate before getMapAsync; passing null restores no saved map state.
        mapView.onCreate(null)
        mapView.getMapAsync(this)
    }

    /**
     * Initialises the maps library before the camera and marker factories are used, then draws the
     * event last stored by bindView.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(mContext)
        mMap = googleMap
        setMapLocation()
    }
    private fun setMapLocation() {
        // The tag is set near the end of bindView, so this is the event currently bound to this
        // holder.
        val event : EventCampus = mapView.tag as EventCampus
        val location = LatLng(event.mCampus.mAddress.mLat.toDouble(), event.mCampus.mAddress.mLng.toDouble())
        if(mMap != null) {
            // Zoom level 10 frames the area around the campus. A new marker is added on every
            // call.
            mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 10f))
           mMap!!.addMarker(
                MarkerOptions()
                    .position(location)
            )
            mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
    }

    fun bindView(event: EventCampus, pos: Int) {
        val now = Date()
        // Server ISO strings become millisecond timestamp strings, then Date objects used for
        // display, the subscription checks and the calendar intent.
        val startDate = UtilDate.getTimeStampStringFromIsoServer(event.mStartDate, mContext).toLong()
        mStartDate = Date(startDate)
        mEndDate = Date(UtilDate.getTimeStampStringFromIsoServer(event.mEndDate, mContext).toLong())


        val user : User = mListener.getUserFromId(event.mOwnerUserId.toInt())
        val date = UtilDate.getShortFormater().format(mStartDate)
        val time = UtilDate.getHourFormater(mContext).format(mStartDate) + " - " + UtilDate.getHourFormater(mContext).format(mEndDate)


        mTvDateEvent.text = date
        mTvTimeEvent.text = time
        mTvOwnerName.text = user.mPseudo
        Glide.with(mContext).load(user.mUrlProfileImg).into(mIvOwnerEventPic)
        mTvTitle.text = event.mTitle
        mTvDescription.text = event.mDescription
        mIvCalendarAdd.visibility = View.VISIBLE



        //% of seats taken
        val participants = event.mParticipantsCount.toDouble()
        val maxParticipants = event.mParticipantsMax.toDouble()
        // For example, 8 of 10 seats gives 80 (orange), 10 of 10 gives 100 (red) and 5 of 10 gives
        // 50 (black). With a maximum of 0, a positive count gives Infinity (red), while zero
        // participants gives NaN, which fails both tests (black).
        val percent = (participants / maxParticipants) * 100

        if(percent >= 100) mTvTextNbSeats.setTextColor(ContextCompat.getColor(mContext, R.color.red))
        else if( percent >= 80 ) mTvTextNbSeats.setTextColor(ContextCompat.getColor(mContext, R.color.progress_orange))
        else mTvTextNbSeats.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        mTvTextNbSeats.text = "${participants.toInt()} / ${maxParticipants.toInt()}"

        //Close subscription less than 1 day before the event starts, and once the event has ended
        var diff : Long = 0
        var closedBeforeStart = false
        // Only an event that has not ended can be closed before it starts. If it starts in 10
        // hours, diff is 36,000,000 ms, below the 86,400,000 ms in a day, so subscription closes;
        // a start 3 days away leaves it open. An event already started but not yet ended is also
        // closed, because now.after(mStartDate) holds.
        if(!now.after(mEndDate)){
            diff = abs( mStartDate!!.time - now.time )
            if(diff < (24*60*60*1000) || now.after(mStartDate) ){
                closeSubscription(true)
                closedBeforeStart = true
            }
        }

        // Reached for an ended event, which is shown as closed by date with no calendar icon, or
        // for an open one. In the open case the participate button is enabled only while seats
        // remain.
        if(!closedBeforeStart){
            if(now.after(mEndDate)){
                closeSubscription(true, true)
                mIvCalendarAdd.visibility = View.GONE
            }else{
                closeSubscription(false)
                changeButtonColor(mBtParticipate, false, event.mParticipantsMax > event.mParticipantsCount)
                changeButtonColor(mBtNotParticipate, false)
            }
        }

        // Runs after the open/closed styling, so an existing answer marks its button as selected,
        // which also disables it. A null participation keeps the styling set above.
        if(event.mParticipation?.participation == 1){
            changeButtonColor(mBtParticipate, true, event.mParticipantsMax > event.mParticipantsCount)
            changeButtonColor(mBtNotParticipate, false)
        }else if(event.mParticipation?.participation == 0){
            changeButtonColor(mBtParticipate, false, event.mParticipantsMax > event.mParticipantsCount)
            changeButtonColor(mBtNotParticipate, true)
        }

        //disable if you are the org
        if(UserLMS.getInstance(mContext).mId == event.mOwnerUserId){
            changeButtonColor(mBtParticipate, false, false)
            changeButtonColor(mBtNotParticipate, false, false)
        }

        // Participate only notifies the listener and leaves restyling to a later bindView.
        // Not-participate restyles both buttons at once, then notifies.
        mBtParticipate.setOnClickListener{v: View? ->
            mListener.onParticipationClick(true, pos)
        }
        mBtNotParticipate.setOnClickListener{v: View? ->
            changeButtonColor(mBtNotParticipate, true)
            changeButtonColor(mBtParticipate, false)
            mListener.onParticipationClick(false, pos)
        }
        mIvCalendarAdd.setOnClickListener{
            // The non-null assertion relies on bindView setting mStartDate before this listener is
            // attached. The intent is handed to the listener with a fixed request code, and the
            // host launches it.
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, mStartDate!!.time)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, mEndDate?.time)
                .putExtra(CalendarContract.Events.ALL_DAY, false)
                .putExtra(CalendarContract.Events.TITLE, event.mTitle)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, event.mCampus.mAddress.toString())
                .putExtra(CalendarContract.Events.DESCRIPTION, event.mDescription)

                mListener.onAddEventToCalendarIntent(intent, 42 )
        }

        // Position and event id are captured when the row is bound, so a click reports the values
        // from the latest bind.
        layout.setOnClickListener{v: View? ->
            mListener.onEventClicked(pos, event.mId)
        }

        layout.tag = this
        // Must be set before the setMapLocation call below, which reads this tag.
        mapView.tag = event

        setMapLocation()
    }

    /**
     * A selected button is always disabled: primary background with white text, or a grey
     * background when not enabled. An unselected button gets a white background with primary text,
     * or grey text when not enabled, and its enabled state follows enable.
     */
    private fun changeButtonColor(btn: Button, selected: Boolean, enable: Boolean = true){
        if(selected){
            btn.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primaryColor))
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            if(!enable){
                btn.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey))
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            }
            btn.isEnabled = false
        }
        else{
            btn.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.primaryColor))
            if(!enable){
                btn.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
            }
            btn.isEnabled = enable
        }
    }

    /**
     * Closing hides the buttons and shows event_closed when byDate is set, otherwise
     * subscription_close. Opening does the reverse. INVISIBLE keeps the hidden view's space, so
     * the row height stays the same.
     */
    private fun closeSubscription(close: Boolean, byDate: Boolean = false){
        if(close){
            if(byDate){
                mTvSubscription.text = mContext.getString(R.string.event_closed)
            }else{
                mTvSubscription.text = mContext.getString(R.string.subscription_close)
            }
            mContainerBtns.visibility = View.INVISIBLE
            mContainerTvSubscribe.visibility = View.VISIBLE
        }else{
            mContainerBtns.visibility = View.VISIBLE
            mContainerTvSubscribe.visibility = View.INVISIBLE
        }
    }
}
