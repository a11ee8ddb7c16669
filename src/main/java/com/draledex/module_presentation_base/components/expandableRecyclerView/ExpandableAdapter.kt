package com.draledex.module_presentation_base.components.expandableRecyclerView

import android.os.Bundle

/**
 * An interface for the adapter used in **ExpandableRecyclerView**. We are using this interface in order to make the
 * code cleaner and make the code less dependent from the implementation used.
 */
interface ExpandableAdapter<Parent, Child>{
    /**
     * A method used in order to bind data on creation
     * @param data the tree type represented with a map so we can get the data easily
     */
    fun bindData(data: Map<Parent, List<Child>>)

    /**
     * Remove all current data from the adapter
     */
    fun resetData()

    /**
     * Writes the adapter's expansion state into the bundle so onRestoreInstanceState can bring it
     * back after recreation.
     */
    fun onSaveInstanceState(savedInstanceState: Bundle?)

    /**
     * Collapses the list; count is passed through as given, and the shown code sets no range for
     * it.
     */
    fun collapseList(count: Int)

    fun isListExpanded(): Boolean

    fun onRestoreInstanceState(savedInstanceState: Bundle?)

    fun expandList()

    fun release()

    /**
     * Number of rows the adapter currently exposes.
     */
    fun getItemCount(): Int
}
