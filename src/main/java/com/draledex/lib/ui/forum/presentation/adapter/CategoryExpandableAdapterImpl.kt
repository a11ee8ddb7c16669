/*
 * Shows parcours items as expandable parents, with their categories as children, and forwards
 * category clicks to the given listener. bindData turns the map into CategorySelectParentListItem
 * objects, keeps them in items and passes them to setData. expandList and collapseList later
 * re-submit all of that list or a leading slice of it. expandedParent records the one open parent;
 * the listener set in init updates it, and it survives a Bundle round trip.
 */
package com.draledex.lib.ui.forum.presentation.adapter

import android.os.Bundle
import android.view.ViewGroup
import com.draledex.lib.ui.forum.presentation.model.ParcoursCategoryItem
import com.draledex.lib.ui.forum.presentation.model.ParcoursItem
import com.draledex.lib.ui.forum.presentation.viewmvc.categoryItem.ItemCategoryViewMvc
import com.draledex.lib.ui.forum.presentation.viewmvc.categoryItem.ItemCategoryViewMvcImpl
import com.draledex.lib.ui.forum.presentation.viewmvc.parcoursItem.ItemParcoursViewMvcImpl
import com.draledex.module_presentation_base.components.expandableRecyclerView.ExpandableRecyclerAdapter
import com.draledex.module_presentation_base.components.expandableRecyclerView.ParentListItem

class CategoryExpandableAdapterImpl(

    val listener: CategoryExpandableAdapter.Listener
) : ExpandableRecyclerAdapter<ItemGroupViewHolder, ItemChildViewHolder>(),
    CategoryExpandableAdapter,
    ItemCategoryViewMvc.Listener {

    companion object {
        private const val BUNDLE_TAG_EXPANDED_PARENT_POSITION = "EXPANDED_PARENT_POSITION"
    }

    /**
     * Whether the full list was last shown rather than a slice from collapseList; it is false
     * after resetData.
     */
    private var isListExpanded = false
    /**
     * Position of the currently expanded parent, or -1 when none is open; it is re-applied after
     * each expandList or collapseList call.
     */
    private var expandedParent = -1
    /**
     * The full set of parents, kept so that a collapsed slice can later be expanded back to the
     * whole list.
     */
    private val items = ArrayList<CategorySelectParentListItem>()

    init {
        setExpandCollapseListener(getExpandCollapseParentListener())
    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup): ItemGroupViewHolder {
        val itemViewMVC = ItemParcoursViewMvcImpl(parentViewGroup)
        return ItemGroupViewHolder(itemViewMVC)
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup): ItemChildViewHolder {
        val itemViewMVC = ItemCategoryViewMvcImpl(childViewGroup)
        return ItemChildViewHolder(itemViewMVC)
    }

    override fun onBindParentViewHolder(parentViewHolder: ItemGroupViewHolder, position: Int, parentListItem: ParentListItem?) {
        // The cast assumes every parent came from mapToAdapterObjects; any other ParentListItem
        // throws ClassCastException.
        val unit: CategorySelectParentListItem = parentListItem as CategorySelectParentListItem
        val parcoursItem = unit.parcoursItem
        parentViewHolder.viewMvc.bindData(parcoursItem)
    }

    override fun onBindChildViewHolder(childViewHolder: ItemChildViewHolder, position: Int, childListItem: Any?) {
        val child = childListItem as ParcoursCategoryItem
        childViewHolder.viewMvc.bindData(child)
        // The adapter listens to each child row itself and relays clicks through onCategoryClick
        // to the outer listener.
        childViewHolder.viewMvc.registerListener(this)
    }

    /**
     * Replaces all items, marks the list as fully shown and forgets any expanded parent, so no
     * parent is open after new data arrives.
     */
    override fun bindData(data: Map<ParcoursItem, List<ParcoursCategoryItem>>) {
        val parentListItemEntities = mapToAdapterObjects(data)
        items.clear()
        items.addAll(parentListItemEntities)
        isListExpanded = true
        expandedParent = -1
        setData(items)
    }

    override fun resetData() {
        clearData()
        isListExpanded = false
    }

    override fun expandList() {
        setData(items)
        expandParent(expandedParent)
        isListExpanded = true
    }

    /**
     * Shows only the first count parents, so a count of 3 out of 10 items shows three. A count
     * above the size shows all of them, and a negative count makes take throw
     * IllegalArgumentException.
     */
    override fun collapseList(count: Int) {
        setData(items.take(count))
        expandParent(expandedParent)
        isListExpanded = false
    }

    override fun isListExpanded(): Boolean {
        return isListExpanded
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.putInt(BUNDLE_TAG_EXPANDED_PARENT_POSITION, expandedParent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // Bundle.getInt yields 0 when the key is absent, so a bundle without it marks the first
        // parent as expanded.
        savedInstanceState?.let { expandedParent = it.getInt(BUNDLE_TAG_EXPANDED_PARENT_POSITION) }
    }

    override fun release() {
        clearData()
    }

    override fun onCategoryClick(category: ParcoursCategoryItem) {
        listener.onCategoryClicked(category)
    }

    private fun getExpandCollapseParentListener(): ExpandCollapseListener {
        return object : ExpandCollapseListener {

            // Only one parent stays expanded at a time
            override fun onListItemExpanded(position: Int) {
                // Closes the previously open parent before recording the new position; for
                // example, expanding 2 while 0 is open collapses 0 and sets expandedParent to 2.
                collapseParent(expandedParent)
                expandedParent = position
            }

            override fun onListItemCollapsed(position: Int) {
                expandedParent = -1

            }
        }
    }

    private fun clearData() {
        items.clear()
        setData(items)
    }

    /**
     * Builds one parent per map entry, in the map's iteration order, each carrying that entry's
     * category list.
     */
    private fun mapToAdapterObjects(items: Map<ParcoursItem, List<ParcoursCategoryItem>>):
            List<CategorySelectParentListItem> {
        val parentListItems = ArrayList<CategorySelectParentListItem>()

        for ((parcoursItem, categoryItems) in items) {
            parentListItems.add(CategorySelectParentListItem(parcoursItem, categoryItems))
        }

        return parentListItems
    }
}
