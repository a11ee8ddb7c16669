/*
 * Parent row holder whose setExpanded also passes the expanded state to the parcours view MVC
 * after the base class updates, so the row's look follows its expansion.
 */
package com.draledex.lib.ui.forum.presentation.adapter

import com.draledex.lib.ui.forum.presentation.viewmvc.parcoursItem.ItemParcoursViewMvc
import com.draledex.module_presentation_base.components.expandableRecyclerView.ParentViewHolder

class ItemGroupViewHolder
constructor(val viewMvc: ItemParcoursViewMvc) :
    ParentViewHolder(viewMvc.rootView) {

    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        viewMvc.setIsExpended(expanded)
    }
}
