/*
 * Contract for an adapter that shows project assiduity items with optional details, lets the list
 * switch between full and shortened, and saves its state.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.adapter

import android.os.Bundle
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItem
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItemDetails

interface AssiduityExpandableAdapter{

    fun bindData(data:Map<ProjectAssiduityItem,ProjectAssiduityItemDetails?>)

    fun resetData()

    fun expandList()

    /**
     * Shows only the first count items; expandList shows the full set again.
     */
    fun collapseList(count: Int)

    fun onSaveInstanceState(savedInstanceState: Bundle?)

    fun onRestoreInstanceState(savedInstanceState: Bundle?)

    fun isListExpanded() : Boolean

    fun release()

    fun getItemCount(): Int
}
