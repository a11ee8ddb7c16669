/*
 * Contract for the assiduity widget, which lists items mapped to their details. It pairs
 * initialize with release, reports the item count, and saves and restores its expanded state
 * through a Bundle.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.viewMvc.widget

import android.os.Bundle
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItem
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItemDetails
import com.draledex.lib.ui.assiduityTracking.presentation.rules.AssiduityWidgetType
import com.draledex.module_presentation_base.viewMvc.ViewMvc

interface AssiduityWidgetViewMvc : ViewMvc {
    fun initialize()
    fun release()
    fun bindItems(items: Map<ProjectAssiduityItem, ProjectAssiduityItemDetails>, type: AssiduityWidgetType)
    val count: Int
    fun onSaveInstanceState(bundle: Bundle)
    fun onRestoreInstanceState(bundle: Bundle)

}
