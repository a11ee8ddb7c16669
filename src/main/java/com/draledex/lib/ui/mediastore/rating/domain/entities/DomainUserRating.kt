package com.draledex.lib.ui.mediastore.rating.domain.entities

/**
 * @class DomainUserRating
 *
 * This data class represents a specific rating about a piece of content.
 *
 */
data class DomainUserRating (
        val mPromotionId : Int,
        val mResourceVersionId : Int,
        val mHoursSpent : Int = 0,
        val mMinutesSpent : Int = 0,
        val mDifficultyLevel : Int = 0,
        val mSatisfactionLevel : Int = 0,
        val mComment : String = ""
)
