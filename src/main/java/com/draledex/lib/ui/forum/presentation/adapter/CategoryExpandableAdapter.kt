/*
 * Expandable adapter contract with parcours items as parents and their categories as children,
 * plus a callback the implementation uses to report category clicks.
 */
package com.draledex.lib.ui.forum.presentation.adapter

import com.draledex.lib.ui.forum.presentation.model.ParcoursCategoryItem
import com.draledex.lib.ui.forum.presentation.model.ParcoursItem
import com.draledex.module_presentation_base.components.expandableRecyclerView.ExpandableAdapter

interface CategoryExpandableAdapter : ExpandableAdapter<ParcoursItem, ParcoursCategoryItem> {

    interface Listener {
        fun onCategoryClicked(categoryItem: ParcoursCategoryItem)
    }

}
