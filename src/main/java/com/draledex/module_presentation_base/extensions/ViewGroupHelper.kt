@file:JvmName("ViewGroupHelper")

package com.draledex.module_presentation_base.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Extension method to inflate a layout with the specific [layoutId] for a ViewGroup using
 * [ViewGroup.getContext] from it.
 *
 * @param layoutId the layout to be inflated by the view group.
 * @param attachToRoot true if the inflated view should be attached to the viewGroup, false otherwise.
 *
 * @return the inflated [View] instance.
 */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    // With attachToRoot false the parent still supplies layout params but the view is not added.
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}
