/*
 * Picks the comment page view from the UI config: the animated variant when animateLastPage is
 * set, otherwise the plain one. Because of the narrowed return type, the caller gets a
 * CommentPageViewMvc, which the animated class must extend.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView

import android.view.LayoutInflater
import android.view.ViewGroup

import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingUiConfig
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.comments.AnimCommentPageViewMvc
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.comments.CommentPageViewMvc

class CommentAbTStrategyResolver(private val ratingUIConfig: RatingUiConfig) : AbTestingStrategyResolver {
    override fun getViewMvc(layoutInflater: LayoutInflater,
                            container: ViewGroup): CommentPageViewMvc {
        // A new view is built on every call and none is cached.
        return if (ratingUIConfig.animateLastPage) AnimCommentPageViewMvc(layoutInflater, container)
               else CommentPageViewMvc(layoutInflater, container)
    }
}
