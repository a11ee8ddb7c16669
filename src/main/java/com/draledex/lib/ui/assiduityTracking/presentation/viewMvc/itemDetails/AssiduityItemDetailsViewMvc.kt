/*
 * Contract for the details part of an assiduity row: set initial content, then fill it from a
 * ProjectAssiduityItemDetails.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.viewMvc.itemDetails

import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItemDetails
import com.draledex.module_presentation_base.viewMvc.ViewMvc

interface AssiduityItemDetailsViewMvc : ViewMvc {
    fun initView()
    fun bindData(itemDetails: ProjectAssiduityItemDetails)
}
