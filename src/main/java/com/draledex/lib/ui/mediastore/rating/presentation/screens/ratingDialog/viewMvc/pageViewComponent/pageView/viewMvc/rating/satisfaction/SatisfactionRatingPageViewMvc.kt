/*
 * Shared base for the satisfaction pages. A chosen rating index is reported as
 * onRatingSatisfactionSelected calls on the SatisfactionPageEvents listeners kept by the common
 * rating base.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.satisfaction

import android.view.LayoutInflater
import android.view.ViewGroup

import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.SatisfactionPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.RatingPageViewMvc
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.BaseRatingPageViewMvc

abstract class SatisfactionRatingPageViewMvc(
    inflater: LayoutInflater,
    container: ViewGroup?,
    resourceIdList: List<Int>
) : BaseRatingPageViewMvc<SatisfactionPageEvents>(inflater, container, resourceIdList), RatingPageViewMvc<SatisfactionPageEvents> {

    /**
     * Each registered listener receives the same index in turn. With an empty listener set the
     * call does nothing.
     */
    override fun notifyListeners(index: Int) {
        for (listener in listeners) {
            listener.onRatingSatisfactionSelected(index)
        }
    }
}
