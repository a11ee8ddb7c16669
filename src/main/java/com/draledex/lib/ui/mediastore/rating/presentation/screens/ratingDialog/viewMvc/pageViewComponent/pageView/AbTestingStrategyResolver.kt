/*
 * Chooses which page view implementation to inflate into a container; each page type supplies its
 * own resolver, and overrides may narrow the returned view type.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView

import android.view.LayoutInflater
import android.view.ViewGroup

import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.RatingPageViewMvc

interface AbTestingStrategyResolver {
    fun getViewMvc(
        layoutInflater: LayoutInflater,
        container: ViewGroup
    ): RatingPageViewMvc<out RatingPageEvents>
}
