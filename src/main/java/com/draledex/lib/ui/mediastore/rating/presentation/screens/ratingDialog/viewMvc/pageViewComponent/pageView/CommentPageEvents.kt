package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView

/**
 * Called with the current comment text.
 */
interface CommentPageEvents : RatingPageEvents {
    fun onCommentTextChanged(comment: String)
}
