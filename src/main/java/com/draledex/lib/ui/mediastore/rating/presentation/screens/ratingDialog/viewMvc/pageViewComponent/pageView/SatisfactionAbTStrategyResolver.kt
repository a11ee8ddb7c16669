/*
 * Builds the satisfaction rating page view from the config's satisfaction icons pack index. It
 * resolves that pack's four drawable ids through Utils before choosing. Indexes 0 to 99 select the
 * non-animated view, and anything else selects the animated one, both fed the same id list.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingUiConfig
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.satisfaction.AnimSatisfactionRatingPageViewMvc
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.satisfaction.NoAnimSatisfactionRatingPageViewMvc
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.satisfaction.SatisfactionRatingPageViewMvc

class SatisfactionAbTStrategyResolver(private val ratingUIConfig: RatingUiConfig) : AbTestingStrategyResolver {
    @SuppressLint("ResourceType")
    override fun getViewMvc(layoutInflater: LayoutInflater, container: ViewGroup): SatisfactionRatingPageViewMvc {
        val iconsIdx: Int = ratingUIConfig.satisfactionIconsPackIndex
        // Example: index 5 looks up names built from 005 and yields the non-animated view; index
        // 250 yields the animated view with ids for pack 250.
        val resIdList: List<Int> = Utils.getResIdListByIconsIdx(iconsIdx, layoutInflater.context)
        return if (iconsIdx in 0..99) NoAnimSatisfactionRatingPageViewMvc(layoutInflater, container, resIdList)
               else AnimSatisfactionRatingPageViewMvc(layoutInflater, container, resIdList)
    }
}
