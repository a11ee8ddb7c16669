/*
 * Wraps one item and its optional details as an expandable parent with zero or one child, always
 * starting collapsed.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.adapter

import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItem
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItemDetails
import com.draledex.module_presentation_base.components.expandableRecyclerView.ParentListItem

class AssiduityParentListItem(val item: ProjectAssiduityItem, val child:ProjectAssiduityItemDetails? = null) : ParentListItem {

    override fun getChildItemList(): List<*>? {
        // Builds a new list on each call: empty for a null child, otherwise one element.
        return if (child == null) ArrayList<ProjectAssiduityItemDetails>() else mutableListOf(child)
    }

    override fun isInitiallyExpanded(): Boolean {
        return false
    }

}
