package com.draledex.module_presentation_base.extensions

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Does nothing for a null view or one whose parent is not a ViewGroup.
 */
fun View?.selfRemoveFromParent() {
    val viewGroup = this?.parent as? ViewGroup ?: return
    viewGroup.removeView(this)
}

/**
 * The [setLoading] to show or hide the loading view from a fragment. When the parent fragment is
 * the full screen dialog, the loading view is added to the view of that dialog.
 */
fun Fragment.setLoading(isLoading: Boolean, withStudiLogo : Boolean = false, viewGroup: ViewGroup? = null) {
    var targetViewGroup = viewGroup

    //For Full screen Dialog
    val parentFragment = parentFragment
    // Only the direct parent fragment is checked, by exact class name, so subclasses or deeper
    // nesting keep the original target.
    if (parentFragment != null) {
        val parentClassName = parentFragment.javaClass.name
        if (parentClassName == "com.draledex.lib.ui.profile.presentation.common.FullScreenDialogFragment") {
            // Parent is the full screen dialog
            parentFragment.view?.let { targetViewGroup = it as ViewGroup }
        }
    }

    // A fragment not attached to an activity silently shows nothing.
    activity?.setLoading(isLoading, withStudiLogo, targetViewGroup)
}

/**
 * The [setLoading] to show or hide the loading view from an Activity, on top of the given
 * [viewGroup] or of the Activity's content when none is given.
 */
fun FragmentActivity.setLoading(isLoading: Boolean, withStudiLogo: Boolean,
                                viewGroup: ViewGroup? = null) {
    // Falls back to the window content frame, so the overlay covers the whole screen.
    val currentViewGroup = viewGroup
        ?: findViewById<ViewGroup>(android.R.id.content)
    currentViewGroup?.let { viewGroup ->
        if (isLoading) {
            LoadingView.showLoadingView(viewGroup, withStudiLogo)
        } else {
            // Hiding ignores the target view group and acts on the last shown overlay.
            LoadingView.hideLoadingView(withStudiLogo)
        }
    }
}

/**
 * The loading view helper named through ViewHelper, as most callers write it.
 */
object ViewHelper {

    fun setLoading(fragment: Fragment, isLoading: Boolean, withStudiLogo: Boolean = false,
                   viewGroup: ViewGroup? = null) = fragment.setLoading(isLoading, withStudiLogo, viewGroup)
}
