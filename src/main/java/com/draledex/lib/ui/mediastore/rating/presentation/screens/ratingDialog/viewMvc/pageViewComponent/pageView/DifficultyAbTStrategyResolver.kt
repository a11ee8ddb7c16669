/*
 * Builds the difficulty rating page view from the config's icons pack index. It first resolves
 * that pack's drawable ids through Utils. It then picks the non-animated view for indexes 0 to 99
 * and the animated one for any other index, and both variants receive the same id list.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingUiConfig
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.difficulty.AnimDifficultyRatingPageViewMvc
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.difficulty.DifficultyRatingPageViewMvc
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.difficulty.NoAnimDifficultyRatingPageViewMvc

class DifficultyAbTStrategyResolver(private val ratingUIConfig: RatingUiConfig) : AbTestingStrategyResolver {
    @SuppressLint("ResourceType")
    override fun getViewMvc(layoutInflater: LayoutInflater,
                            container: ViewGroup): DifficultyRatingPageViewMvc {
        val iconsIdx: Int = ratingUIConfig.difficultyIconsPackIndex
        // The lookup runs before the choice, so a pack with missing drawables still reaches the
        // view, with 0 in place of those ids.
        val resIdList: List<Int> = Utils.getResIdListByIconsIdx(iconsIdx, layoutInflater.context)
        // Example: index 12 gives the non-animated view with ids for pack 012, while index 100
        // gives the animated view with ids for pack 100.
        return if (iconsIdx in 0..99) NoAnimDifficultyRatingPageViewMvc(layoutInflater, container, resIdList) 
               else AnimDifficultyRatingPageViewMvc(layoutInflater, container, resIdList)
    }
}
