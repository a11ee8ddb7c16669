/*
 * Contract for a clickable category row view that shows one ParcoursCategoryItem and tells
 * registered listeners which item was clicked.
 */
package com.draledex.lib.ui.forum.presentation.viewmvc.categoryItem

import com.draledex.lib.ui.forum.presentation.model.ParcoursCategoryItem
import com.draledex.module_presentation_base.viewMvc.ObservableViewMvc

interface ItemCategoryViewMvc : ObservableViewMvc<ItemCategoryViewMvc.Listener> {

    interface Listener {
        fun onCategoryClick(category: ParcoursCategoryItem)
    }

    fun initView()
    fun bindData(item: ParcoursCategoryItem)
}
