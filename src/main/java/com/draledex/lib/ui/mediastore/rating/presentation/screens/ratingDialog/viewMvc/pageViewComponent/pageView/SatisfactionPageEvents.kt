/*
 * Delivers the satisfaction choice made on the page as an option index.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView

interface SatisfactionPageEvents : RatingPageEvents {
    fun onRatingSatisfactionSelected(index: Int)
}
