package com.draledex.lib.ui.mediastore.rating.domain.entities

/**
 * @class DomainGlobalRating
 *
 * This data class represents a specific rating about a piece of content.
 *
 */
data class DomainGlobalRating(
    // This is the personal rating of the user
    val mUserRating: Int = 0,
    // This is the average rating of the content
    val mAverageRating: Float = 0.0f,
    // This is the number of ratings of the content
    val mRatingCount: Int = 0
)
