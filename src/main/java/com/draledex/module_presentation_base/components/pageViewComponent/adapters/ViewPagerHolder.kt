package com.draledex.module_presentation_base.components.pageViewComponent.adapters

import androidx.recyclerview.widget.RecyclerView

import com.draledex.module_presentation_base.components.pageViewComponent.PageEvents
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewMvc

/**
 * View holder that wraps a page view mvc and uses its root view as the item view
 */
class ViewPagerHolder<ViewMvcType : PageViewMvc<out PageEvents>>(
        val mViewMvc : ViewMvcType
)
    : RecyclerView.ViewHolder(mViewMvc.rootView) {

}
