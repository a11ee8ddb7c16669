/*
 * Contract for one project assiduity row: set placeholder content, fill it from an item, and
 * toggle its expanded look.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.viewMvc.item

import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItem
import com.draledex.module_presentation_base.viewMvc.ViewMvc

interface AssiduityItemViewMvc : ViewMvc {
    fun initView()
    fun bindData(item: ProjectAssiduityItem)
    fun setIsExpended(expand: Boolean)
}
