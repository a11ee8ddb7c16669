package com.draledex.lib.ui.planning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draledex.lib.MyApplication
import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.data.provider.User
import com.brineto.R

import java.util.Locale

/**
 * This class is used for display the list of participants for a predetermined event in a recycler view
 */
class FragmentEventCampusParticipants: MyAbstractFragment() {

    /* -------------------------------------------------INTERFACES------------------------------------------------ */

    interface IFragmentPopBackStack {
        fun onPopBackStack()
    }

    /* ----------------------------------------------PRIVATE ATTRIBUTES------------------------------------------- */

    private var mEventId: Int = 0
    /**
     * These keep their defaults when the fragment has no arguments. In that case no adapter is set
     * and the list stays empty.
     */
    private var mIsEventPassed: Boolean = false
    private lateinit var mList: ArrayList<User>
    private lateinit var mRecycler: RecyclerView
    private lateinit var mAdapter: EventCampusDetailAdapter

    /* ------------------------------------------------FUNCTIONS------------------------------------------------ */

    /**
     * This function is used for create the view in the fragment
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View A view in the fragment
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_event_campus_participants, container, false)

        mRecycler = view.findViewById(R.id.recycler_participants)
        mRecycler.layoutManager = LinearLayoutManager(mContext)

        if (arguments != null) {
            mEventId = arguments!!.getInt("eventId", 0)
            mIsEventPassed = arguments!!.getBoolean("eventPassed")
            // The participants list is put in the bundle by newInstance under this same key.
            mList = arguments!!.getSerializable("participants") as ArrayList<User>
            // Participants are sorted by mIsInterne first (false before true), then by pseudo
            // ignoring case. For example, an external "bob" comes before an internal "Alice".
            mList = ArrayList(mList.sortedWith(compareBy({ it.mIsInterne }, { it.mPseudo.lowercase(Locale.getDefault()) })))

            // A null listener means participant holders always get isUserOwnerEvent = false. The
            // event id and the passed flag are always non-null here, as the adapter requires.
            mAdapter = EventCampusDetailAdapter(mList, R.layout.item_users_event_campus_detail, null, mEventId, mIsEventPassed)

            mRecycler.adapter = mAdapter
        }

        return view
    }

    /**
     * Nothing to do when not connected
     */
    override fun notConnected() {}

    /**
     * Nothing to do when connected
     */
    override fun isConnected() {}

    /**
     * This function is used for display the appropriate title based on the displayed fragment
     *
     * @override
     * @return A title adapted to the content.
     */
    override fun getTitle(): String {
        val title: String = MyApplication.getAppContext()
            .getString(R.string.participants)

        return title
    }

    /**
     * Views are retrieved in onCreateView, nothing to do here
     *
     * @param v View
     */
    override fun getAllViews(v: View) {}

    /**
     * This function is used for track the fragment
     *
     * @override
     */
    override fun getPageNameForAnalytics(): String {
        val name: String = MyApplication.getAppContext()
            .getString(R.string.participants)

        return name
    }

    /**
     * This function is used for manage the user actions on the action bar or its items
     *
     * @param item MenuItem
     * @override
     * @return boolean True if the item was handled, false otherwise
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The fragment is popped first, then the hosting activity is notified. The host
                // activity must implement IFragmentPopBackStack, or the cast throws.
                activity!!.supportFragmentManager.popBackStack() // remove the fragment [FragmentEventCampusParticipants]
                (activity as IFragmentPopBackStack).onPopBackStack()

                return true
            }
        }

        // Returning false lets other handlers process menu items this fragment does not handle.
        return false
    }

    /* ------------------------------------------------COMPANION OBJECT------------------------------------------------ */

    companion object {

        /* ------------------------------------------------FUNCTIONS-------------------------------------------- */

        /**
         * This function is used for create the fragment with the id of the event, its participants
         * and whether it has passed as arguments
         *
         * @param eventId Integer
         * @param users A list of all participants of the event
         * @param isEventPassed Boolean
         */
        fun newInstance(eventId: Int, users: ArrayList<User>, isEventPassed: Boolean): FragmentEventCampusParticipants {
            val bundle = Bundle()
            // These keys must match the ones read in onCreateView.
            bundle.putSerializable("participants", users)
            bundle.putInt("eventId", eventId)
            bundle.putBoolean("eventPassed", isEventPassed)

            val participantFragment = FragmentEventCampusParticipants()
            participantFragment.arguments = bundle

            return participantFragment
        }
    }
}
