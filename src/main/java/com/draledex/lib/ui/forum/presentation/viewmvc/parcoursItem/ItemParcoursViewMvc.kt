/*
 * Contract for an expandable group row view that shows a ParcoursItem title and animates its
 * expanded or collapsed state.
 */
package com.draledex.lib.ui.forum.presentation.viewmvc.parcoursItem

import com.draledex.lib.ui.forum.presentation.model.ParcoursItem
import com.draledex.module_presentation_base.viewMvc.ViewMvc

interface ItemParcoursViewMvc : ViewMvc {

    fun setIsExpended(expand : Boolean)
    fun initView()
    fun bindData(item: ParcoursItem)

}
