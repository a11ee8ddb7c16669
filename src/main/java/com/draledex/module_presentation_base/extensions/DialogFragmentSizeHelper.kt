/*
 * JvmName lets Java call it as DialogFragmentSizeHelper.setSizePercent(fragment, w, h).
 */
@file:JvmName("DialogFragmentSizeHelper")

package com.draledex.module_presentation_base.extensions

import androidx.fragment.app.DialogFragment

/**
 * Size the dialog's window to the given percentages of the screen's width and height. Call it
 * once the dialog exists (onStart or later), otherwise there is no window to size.
 */
fun DialogFragment.setSizePercent(widthPercent: Int, heightPercent: Int) {
    val metrics = resources.displayMetrics
    // Integer math truncates: 80 percent of a 1080-pixel width gives 864 pixels.
    val width = metrics.widthPixels * widthPercent / 100
    val height = metrics.heightPixels * heightPercent / 100
    // Does nothing while the dialog or its window is null.
    dialog?.window?.setLayout(width, height)
}
