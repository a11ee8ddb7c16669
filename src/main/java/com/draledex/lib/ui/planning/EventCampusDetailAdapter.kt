package com.draledex.lib.ui.planning

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draledex.lib.ui.planning.holder.AttachedFilesHolder
import com.draledex.lib.ui.planning.holder.EventCampusDetailHolder
import com.draledex.lib.ui.planning.holder.ParticipantHolder
import com.brineto.R

/**
 * This class is used for bind views inside the adapter to show in the recycler view
 */
class EventCampusDetailAdapter(private val mEventList: ArrayList<*>,
                               private val mLayoutId: Int,
                               private val mEventCampusDetailListener: IEventCampusDetailListener? = null,
                               private val mEventId: Int? = null,
                               private val mIsEventPassed: Boolean? = false
) : RecyclerView.Adapter<EventCampusDetailHolder>() {

    /**
     * Interface used for permissions
     */
    interface IEventCampusDetailListener {

        /* ------------------------------------------------FUNCTIONS------------------------------------------------ */

        /**
         * This function is used for check if user is the owner of the event
         *
         * @return A boolean If true user is the owner else false
         */
        fun isUserEventOwner(): Boolean
    }

    /**
     * This function is used for create the view holder
     *
     * @param parent ViewGroup
     * @param viewType Integer
     * @return RecyclerView.ViewHolder A class that describes an item view and metadata about its place within the RecyclerView
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventCampusDetailHolder {
        val holder: EventCampusDetailHolder
        // The layout id alone picks the holder type. Every row in one adapter uses the same
        // holder, and viewType is ignored.
        if (mLayoutId == R.layout.item_files_event_campus_detail) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(mLayoutId, parent, false)
            holder = AttachedFilesHolder(itemView, parent.context)
        } else {
            // Without a listener, the user is treated as not owning the event.
            val isUserOwnerEvent = mEventCampusDetailListener?.isUserEventOwner() ?: false
            val itemView = LayoutInflater.from(parent.context)
                .inflate(mLayoutId, parent, false)
            // Any layout other than the files one needs mEventId and mIsEventPassed to be
            // non-null. An adapter built without an event id throws here on the first row.
            holder = ParticipantHolder(itemView, parent.context, isUserOwnerEvent, mEventId!!, mIsEventPassed!!)
        }
        return holder
    }

    /**
     * This function is used to configure UI elements from the model for the holder
     *
     * @param holder RecyclerView.ViewHolder A class that describes an item view and metadata about its place within the RecyclerView
     * @param position Integer
     */
    override fun onBindViewHolder(holder: EventCampusDetailHolder, position: Int) {
        // The list is untyped, so each holder must handle the kind of item it is handed.
        val item = mEventList[position] as Any
        holder.bindView(item)
    }

    /**
     * This function is used to know the number of elements in the list
     *
     * @return Int A number of elements in the list
     */
    override fun getItemCount(): Int = mEventList.size
}
