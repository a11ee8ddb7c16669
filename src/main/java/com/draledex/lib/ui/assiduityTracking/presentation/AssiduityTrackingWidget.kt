/*
 * Contract for placing the assiduity widget into a container by id, with a listener told when its
 * view is ready and how many items it has.
 */
package com.draledex.lib.ui.assiduityTracking.presentation

import android.view.View
import com.draledex.lib.ui.assiduityTracking.presentation.rules.AssiduityWidgetType

interface AssiduityTrackingWidget {
    interface Listener {
        fun onAssiduityWidgetReady(view: View?, itemsCount: Int)
    }

    fun initAsync(
        containerId: Int,
        type: AssiduityWidgetType,
        listener: Listener?
    )
}
