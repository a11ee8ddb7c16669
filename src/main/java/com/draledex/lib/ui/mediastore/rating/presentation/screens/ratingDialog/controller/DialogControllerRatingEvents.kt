package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.controller

import com.draledex.lib.ui.mediastore.rating.presentation.common.controller.RatingController

/**
 * Listener for the rating dialog, combining the shared controller events with the navigation
 * callbacks; the edit callbacks fire only after a successful push.
 */
interface DialogControllerRatingEvents: RatingController.Listener, RatingNavigation {

    //  Reports whether each rating field was set when the rating was pushed
    fun onCommentEdited(status: RatingEventStatus)
    fun onSatisfactionEdited(status: RatingEventStatus)
    fun onDifficultyEdited(status: RatingEventStatus)
    fun onDurationEdited(status: RatingEventStatus)
}
