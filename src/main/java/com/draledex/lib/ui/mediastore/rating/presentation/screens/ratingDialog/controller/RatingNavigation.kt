/*
 * User actions from the rating dialog: done, cancel, and a scroll event for each rating field.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.controller

interface RatingNavigation {
    fun onDoneButtonClick()
    fun onCancelButtonClick()

    fun onSatisfactionScrolled()
    fun onDifficultyScrolled()
    fun onDurationScrolled()
    fun onCommentScrolled()

}
