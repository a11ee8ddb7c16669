/*
 * Places a single tagged AssiduityTrackingFragment in a child fragment manager and connects a
 * caller's listener to it, reusing any fragment already found under that tag.
 */
package com.draledex.lib.ui.assiduityTracking.presentation

import android.view.View
import androidx.fragment.app.FragmentManager
import com.draledex.lib.ui.assiduityTracking.presentation.rules.AssiduityWidgetType
import com.draledex.module_presentation_base.extensions.ViewHelper

class AssiduityTrackingWidgetImpl(
    private val childFragmentManager: FragmentManager
) : AssiduityTrackingWidget {
    override fun initAsync(
        containerId: Int,
        type: AssiduityWidgetType,
        listener: AssiduityTrackingWidget.Listener?
    ) {
        when(type) {
            AssiduityWidgetType.NON_APPRENTICE,
            AssiduityWidgetType.APPRENTICE -> {
                // A fragment found under the tag is reused as is, so the type passed here applies
                // only to a newly created one.
                val fragment = childFragmentManager.findFragmentByTag(
                    AssiduityTrackingFragment.FRAGMENT_TAG
                ) ?: AssiduityTrackingFragment.newInstance(type)

                // The commit runs asynchronously, but the listener can still be set below because
                // the instance already exists.
                if (!fragment.isAdded) {
                    childFragmentManager.beginTransaction()
                        .replace(containerId, fragment, AssiduityTrackingFragment.FRAGMENT_TAG)
                        .commit()
                } else {
                    ViewHelper.setLoading(fragment, false)
                }

                (fragment as AssiduityTrackingFragment).setListener(object : AssiduityTrackingFragment.Listener {
                    override fun onAssiduityWidgetReady(view: View, itemsCount: Int) {
                        listener?.onAssiduityWidgetReady(view, itemsCount)
                    }

                })
            }
        }
    }
}
