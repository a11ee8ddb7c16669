/*
 * Base for both difficulty pages, with and without animation. It turns a chosen rating index into
 * onRatingDifficultySelected calls on the DifficultyPageEvents listeners held by the shared rating
 * base.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.difficulty

import android.view.LayoutInflater
import android.view.ViewGroup

import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.DifficultyPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.RatingPageViewMvc
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.BaseRatingPageViewMvc

abstract class DifficultyRatingPageViewMvc(
    inflater: LayoutInflater,
    container: ViewGroup?,
    resourceIdList: List<Int>
) : BaseRatingPageViewMvc<DifficultyPageEvents>(inflater, container, resourceIdList), RatingPageViewMvc<DifficultyPageEvents> {

    /**
     * The same index goes unchanged to every registered listener in iteration order. Nothing
     * happens if no listener is registered.
     */
    override fun notifyListeners(index: Int) {
        for (listener in listeners) {
            listener.onRatingDifficultySelected(index)
        }
    }
}
