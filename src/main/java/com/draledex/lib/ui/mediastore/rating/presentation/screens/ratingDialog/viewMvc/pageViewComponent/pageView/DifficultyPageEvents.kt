/*
 * Delivers the difficulty choice made on the page as an option index.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView

interface DifficultyPageEvents : RatingPageEvents {
    fun onRatingDifficultySelected(index: Int)
}
