/*
 * Combines the duration, difficulty, satisfaction and comment facets into one rating type.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.entities

interface RatingModule :
    Rating,
    UserDurationRating,
    UserDifficultyRating,
    UserSatisfactionRating,
    UserCommentRating
