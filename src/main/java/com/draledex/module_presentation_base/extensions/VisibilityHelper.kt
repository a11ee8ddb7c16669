/*
 * Extension functions that set a view's visibility, reachable from Java as static VisibilityHelper
 * methods.
 */
@file:JvmName("VisibilityHelper")

package com.draledex.module_presentation_base.extensions

import android.view.View

/**
 * Hide the view and give its space back to the layout.
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Show the view.
 */
fun View.visible() {
    visibility = View.VISIBLE
}
