/*
 * Contract for a rating page that edits one duration in whole minutes, which callers can read back
 * or set with or without alerting DurationPageEvents listeners.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.duration

import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.DurationPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.RatingPageViewMvc

interface DurationPageViewMvc: RatingPageViewMvc<DurationPageEvents> {
    fun getDuration(): Int

    fun setDuration(duration: Int, notify: Boolean)
}
