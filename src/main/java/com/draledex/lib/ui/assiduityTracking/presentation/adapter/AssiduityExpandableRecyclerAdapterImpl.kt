/*
 * Shows project assiduity entries as an expandable RecyclerView list in which each parent row can
 * open one details row. bindData turns the map into AssiduityParentListItem objects and keeps them
 * in allItems. allItems stays the full set even when collapseList shows only the first part of it.
 * A listener registered at construction keeps track of the single open parent and closes the one
 * that was open before. That position is written to and read from a Bundle along with the base
 * adapter's state. release removes the listener and empties the data.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItem
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItemDetails
import com.draledex.lib.ui.assiduityTracking.presentation.viewMvc.item.AssiduityItemViewMvcImpl
import com.draledex.lib.ui.assiduityTracking.presentation.viewMvc.itemDetails.AssiduityItemDetailsViewMvcImpl
import com.draledex.module_presentation_base.components.expandableRecyclerView.ExpandableRecyclerAdapter
import com.draledex.module_presentation_base.components.expandableRecyclerView.ParentListItem

class AssiduityExpandableRecyclerAdapterImpl:ExpandableRecyclerAdapter<ItemViewHolder,ItemDetailsViewHolder>(),AssiduityExpandableAdapter {

    /**
     * True when all items are shown, false when only a shortened prefix is shown; it does not
     * track parent rows.
     */
    private var isListExpanded:Boolean = false

    /**
     * Position of the parent whose details are showing, or NO_POSITION for none; it is kept so
     * only one parent is open at a time and so it can be reopened after setData.
     */
    private var expandedParent = RecyclerView.NO_POSITION

    /**
     * Full list from the last bindData; collapseList shows a prefix without dropping the rest, so
     * expandList can bring everything back.
     */
    private val allItems = ArrayList<AssiduityParentListItem>()

    init {
        // Registered in init so that tracking works from the first bind; release sets the listener
        // back to null.
        setExpandCollapseListener(getExpandCollapseParentListener())
    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup): ItemViewHolder {
        val renderer = AssiduityItemViewMvcImpl(parentViewGroup)
        return ItemViewHolder(renderer)
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup): ItemDetailsViewHolder {
        val renderer = AssiduityItemDetailsViewMvcImpl(childViewGroup)
        return ItemDetailsViewHolder(renderer)
    }

    override fun onBindParentViewHolder(parentViewHolder: ItemViewHolder,
                                        position: Int,
                                        parentListItem: ParentListItem) {

        // The cast assumes every parent came from mapToAdapterObjects; any other ParentListItem
        // type throws ClassCastException.
        val item = (parentListItem as AssiduityParentListItem).item
        parentViewHolder.viewMvc.bindData(item)

    }

    override fun onBindChildViewHolder(
        childViewHolder: ItemDetailsViewHolder,
        position: Int,
        childListItem: Any
    ) {
        // Each child is the single details object returned by
        // AssiduityParentListItem.getChildItemList.
        val itemDetails = childListItem as ProjectAssiduityItemDetails
        childViewHolder.viewMvcNonApprentice.bindData(itemDetails)
    }


    override fun onSaveInstanceState(savedInstanceState: Bundle?) {
        // The base state is saved first, then the open position is added to the same bundle; with
        // a null bundle nothing is stored.
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState?.run {
            putInt(BUNDLE_TAG_EXPANDED_PARENT_POSITION, expandedParent)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.run {
            // If the key is missing, this falls back to NO_POSITION, meaning no parent is open.
            expandedParent = getInt(BUNDLE_TAG_EXPANDED_PARENT_POSITION, RecyclerView.NO_POSITION)
        }
    }



    override fun bindData(data: Map<ProjectAssiduityItem,
            ProjectAssiduityItemDetails?>)  {

        // The map's iteration order decides the row order.
        val adapterData = mapToAdapterObjects(data)

        allItems.clear()
        allItems.addAll(adapterData)

        // A position from the old data means nothing for the new rows, so it is cleared before
        // they are shown.
        expandedParent = RecyclerView.NO_POSITION

        // Matches the full list passed to setData below.
        isListExpanded = true

        setData(allItems)

    }

    override fun resetData() {
        clearData()
        isListExpanded = false
    }



    override fun expandList() {
        setData(allItems)
        // setData replaces the rows, so the parent that was open before is reopened.
        expandParent(expandedParent)
        isListExpanded = true
    }

    override fun collapseList(count: Int) {
        // take returns the first count items; a count larger than the size gives all of them, and
        // a negative count throws IllegalArgumentException. Example: with 5 items and count 3,
        // rows 0 to 2 are shown.
        setData(allItems.take(count))
        expandParent(expandedParent)
        isListExpanded = false
    }


    override fun isListExpanded(): Boolean {
        return isListExpanded
    }


    override fun release() {
        setExpandCollapseListener(null)
        // clearData empties allItems and then pushes the empty list to the base adapter.
        clearData()
    }


    private fun clearData(){
        allItems.clear()
        setData(allItems)
    }

    private fun getExpandCollapseParentListener(): ExpandCollapseListener {
        return object : ExpandCollapseListener {
            override fun onListItemExpanded(position: Int) {
                // The previous parent is closed before the new one is recorded. Example: parent 2
                // is open and the user opens 5, so 2 is collapsed and expandedParent becomes 5.
                collapseParent(expandedParent)
                expandedParent = position

            }

            override fun onListItemCollapsed(position: Int) {
                // The tracked position is cleared whichever parent was collapsed.
                expandedParent = RecyclerView.NO_POSITION
            }
        }
    }


    private fun mapToAdapterObjects(items: Map<ProjectAssiduityItem, ProjectAssiduityItemDetails?>): List<AssiduityParentListItem> {

        val adapterItems = mutableListOf<AssiduityParentListItem>()

        items.forEach { entry ->

            val item = entry.key
            val itemDetails = entry.value

            // A null details value is kept; that parent then has no child rows.
            adapterItems.add(AssiduityParentListItem(item, itemDetails))
        }

        return adapterItems
    }


    companion object{
        private const val BUNDLE_TAG_EXPANDED_PARENT_POSITION = "EXPANDED_PARENT_POSITION"
    }
}
