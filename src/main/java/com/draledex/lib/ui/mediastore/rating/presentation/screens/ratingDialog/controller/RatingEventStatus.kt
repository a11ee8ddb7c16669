/*
 * Whether a rating field held a value when the rating was pushed.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.controller

enum class RatingEventStatus {
    RES_SET, RES_NOT_SET
}
