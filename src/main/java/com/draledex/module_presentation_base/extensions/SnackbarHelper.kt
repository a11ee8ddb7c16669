@file:JvmName("SnackbarHelper")

package com.draledex.module_presentation_base.extensions

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/**
 * Extension method to show a Snackbar from a View.
 * @param snackbarText String to be displayed from the Snackbar.
 * @param timeLength Duration of the Snackbar.
 */
fun View.showSnackbar(
    snackbarText: String,
    timeLength: Int
) {
    // The parent is only used as a check; Snackbar.make performs its own search from this view.
    val parent = findSuitableParent(this)
    if (parent != null) {
        Snackbar.make(this, snackbarText, timeLength).show()
    } else {
        Log.e(
            "View.showSnackbar()",
            "ERROR! No suitable parent found from the given view. " +
                    "Please provide a valid view."
        )
    }
}

/**
 * Walks upward from the view, preferring a CoordinatorLayout, then the window content frame, then
 * the outermost FrameLayout seen.
 */
private fun findSuitableParent(view: View?): ViewGroup? {
    var currentView = view
    var fallback: ViewGroup? = null
    do {
        when (currentView) {
            is CoordinatorLayout -> {
                // We've found a CoordinatorLayout, use it
                return currentView
            }
            is FrameLayout -> {
                if (currentView.id == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return currentView
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = currentView
                }
            }
        }

        // The walk stops at the first parent that is not a View, such as the view root.
        if (currentView != null) {
            // Else, we will loop and crawl up the view hierarchy and try to find a parent
            val parent = currentView.parent
            // The null check above only matters for a null starting view.
            currentView = if (parent is View) parent else null
        }
    } while (currentView != null)

    // If we reach here then there is not CoordinatorLayout and we didn't find a clean
    // decor view so we'll fallback to using the last FrameLayout instead
    return fallback
}
