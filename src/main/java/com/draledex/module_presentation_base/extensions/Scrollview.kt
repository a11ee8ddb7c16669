package com.draledex.module_presentation_base.extensions

import android.widget.ScrollView

/**
 * Extension method to call when you want to scroll to the bottom of ScrollView.
 */
fun ScrollView.scrollToBottom() {
    // Get the last child in the ScrollView, and calculate how much to scroll...
    val lastChild = getChildAt(childCount - 1)
    // A ScrollView with no children makes getChildAt return null and this line throw.
    val bottom: Int = lastChild.bottom + paddingBottom
    // Positive when content extends below the viewport; zero or negative scrolls up or not at all.
    val delta: Int = bottom - (scrollY + height)

    // Next initiate a scroll by that much... Use smoothScrollBy instead of scrollTo to slide down.
    smoothScrollBy(0, delta)
}
