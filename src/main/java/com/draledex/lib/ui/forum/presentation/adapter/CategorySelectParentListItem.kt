/*
 * Wraps one parcours and its categories as a parent row. A null category list yields an empty
 * child list, and each call to getChildItemList returns a fresh mutable copy. It reports itself as
 * not initially expanded.
 */
package com.draledex.lib.ui.forum.presentation.adapter

import com.draledex.lib.ui.forum.presentation.model.ParcoursCategoryItem
import com.draledex.lib.ui.forum.presentation.model.ParcoursItem
import com.draledex.module_presentation_base.components.expandableRecyclerView.ParentListItem

class CategorySelectParentListItem constructor(

    val parcoursItem: ParcoursItem,
    val parcoursCategoryitems: List<ParcoursCategoryItem>? = null
) : ParentListItem {

    override fun getChildItemList(): List<*> {
        return parcoursCategoryitems?.toMutableList() ?: ArrayList<ParcoursCategoryItem>()
    }

    override fun isInitiallyExpanded(): Boolean {
        return false
    }
}
