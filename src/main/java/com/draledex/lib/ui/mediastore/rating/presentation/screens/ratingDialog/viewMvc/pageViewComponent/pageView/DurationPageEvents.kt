/*
 * Delivers the page's duration value as separate hours and minutes.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView

interface DurationPageEvents : RatingPageEvents {
    fun onDurationValueChanged(hours: Int, minutes: Int)
}
