/*
 * Parent-row holder that passes each expanded-state change to its view wrapper after the base
 * holder has recorded it.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.adapter

import com.draledex.lib.ui.assiduityTracking.presentation.viewMvc.item.AssiduityItemViewMvc
import com.draledex.module_presentation_base.components.expandableRecyclerView.ParentViewHolder

class ItemViewHolder(val viewMvc: AssiduityItemViewMvc) : ParentViewHolder(viewMvc.rootView){


    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        viewMvc.setIsExpended(expanded)
    }



}
