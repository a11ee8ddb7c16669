/*
 * Holds a user's own rating and the average rating shown by the dialog.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.entities

class GlobalRatingModule(
    val mUserRating : Int = 0,
    val mAverageRating : Float = 0f
)
