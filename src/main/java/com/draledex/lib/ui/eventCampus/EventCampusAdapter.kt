/*
 * Binds a list of campus events to rows inflated from item_event_campus, each handled by an
 * EventCampusHolder. The adapter passes its context and listener to every holder. The listener
 * interface is how rows report clicks and look up event owners.
 */
package com.draledex.lib.ui.eventCampus

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draledex.lib.data.event.EventCampus
import com.draledex.lib.data.provider.User
import com.brineto.R

import java.util.ArrayList

class EventCampusAdapter(
        private val eventList: ArrayList<*>,
        private val mContext: Context,
        private val mListener : IEventCampusListener
) : RecyclerView.Adapter<EventCampusHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventCampusHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event_campus,parent,false)
        return EventCampusHolder(view, mContext = mContext, mListener = mListener)
    }

    override fun onBindViewHolder(holder: EventCampusHolder, position: Int) {
        // Elements are stored untyped and cast here, so an element that is not an EventCampus
        // throws ClassCastException when its row is bound.
        holder.bindView(eventList[position] as EventCampus,position)
    }

    override fun getItemCount(): Int {
        return eventList.size
    }

    /**
     * Implemented by the host. Holders call it for participation and row clicks, for owner lookup
     * and to hand over the calendar intent.
     */
    interface IEventCampusListener{
        fun onParticipationClick(participation: Boolean, position: Int)
        fun getUserFromId(id : Int): User
        fun onEventClicked(pos: Int, id: Int)
        fun onAddEventToCalendarIntent(intent: Intent, requestCode : Int)
    }
}
