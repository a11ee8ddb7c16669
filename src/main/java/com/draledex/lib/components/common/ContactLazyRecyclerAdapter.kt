/*
 * Shows a list of contact configurations in STContactItem rows and reports when the last row is
 * bound, so a caller can fetch more and append it. The list is either replaced through newList or
 * extended through addAll, and each updates data before sending range notifications so the counts
 * match getItemCount. On bind the adapter writes its own handicap flag into each configuration,
 * which changes the shared objects the caller passed in.
 */
package com.draledex.lib.components.common

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.components.items.STContactItem
import com.draledex.lib.components.items.STContactItem.Configuration

class ContactLazyRecyclerAdapter(
    private val context: Context,
    private var data: List<Configuration>,
    private val onLastItemLoadListener: OnLastItemLoadListener? = null,
    private val shouldShowHandicap: Boolean = false,

    ) : RecyclerView.Adapter<ContactLazyRecyclerAdapter.ViewHolder>() {

    /**
     * The holder keeps the view as STContactItem so binding can call configure without a cast.
     */
    class ViewHolder(var view: STContactItem) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactLazyRecyclerAdapter.ViewHolder {
        /**
         * The row is built in code rather than inflated, so it gets explicit params: full width,
         * height sized to its content.
         */
        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        val view = STContactItem(parent.context)
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContactLazyRecyclerAdapter.ViewHolder, position: Int) {
        with (holder) {
            val config = data[position]
            // Replaces whatever showHandicap the caller set with the adapter-wide flag, on every
            // bind.
            config.showHandicap = shouldShowHandicap
            view.configure(config)
        }
        // Fires when the final row binds; with 5 items, position 4 triggers it. It fires again
        // whenever that row is rebound, for example after scrolling back, so the listener may be
        // called more than once for the same data.
        if (position >= data.lastIndex && data.isNotEmpty()) {
            onLastItemLoadListener?.notifyLastItemLoaded()
        }
    }

    override fun getItemCount() = data.size

    fun interface OnLastItemLoadListener { fun notifyLastItemLoaded() }

    /**
     * data is emptied and the removal of all old rows announced before the insert, so the
     * RecyclerView sees a removal followed by an insertion. Any exception thrown by a notify call
     * is only logged.
     */
    fun newList(list: List<Configuration>) {
        val oldData = data
        data = listOf()
        try {
            this.notifyItemRangeRemoved(0, oldData.size)
        } catch (e: Exception) {
            Log.d("AutoCompleteAdapter2", e.toString())
        }
        addAll(list)
    }

    /**
     * += builds a new list because data is a read-only List. Insertion starts at the old size:
     * with 10 rows and 5 added, data.size is 15 and the range is 10 to 14, count 5.
     */
    fun addAll(list: List<Configuration>) {
        data += list
        try {
            this.notifyItemRangeInserted(data.size - list.size, list.size)
        } catch (e: Exception) {
            Log.d("AutoCompleteAdapter2", e.toString())
        }

    }

    /**
     * Defers to the default, so every row has the same view type and onCreateViewHolder ignores
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

}
