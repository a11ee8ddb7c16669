/*
 * Converts rating data between the JSON schema types and the domain types, field by field, with no
 * validation and no new defaults. The two user-rating overloads mirror each other, so a rating
 * survives a round trip with the same seven fields. The global-rating overload goes one way only,
 * turning the aggregate reply of a push into a domain value.
 */
package com.draledex.lib.ui.mediastore.rating.datasource.mappers

import com.draledex.lib.ui.mediastore.rating.datasource.entities.GlobalRatingModuleSchema
import com.draledex.lib.ui.mediastore.rating.datasource.entities.UserRatingSchema
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainGlobalRating
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainUserRating

class DataSourceRatingMapper {

    /**
     * The comment is read through getMComment, so the domain value gets an empty string instead of
     * a null comment.
     */
    fun transformRating(userRatingSchema: UserRatingSchema) =
        DomainUserRating(
            mPromotionId         = userRatingSchema.mPromotionId,
            mResourceVersionId   = userRatingSchema.mResourceVersionId,
            mHoursSpent          = userRatingSchema.mHoursSpent,
            mMinutesSpent        = userRatingSchema.mMinutesSpent,
            mDifficultyLevel     = userRatingSchema.mDifficultyLevel,
            mSatisfactionLevel   = userRatingSchema.mSatisfactionLevel,
            mComment             = userRatingSchema.getMComment()
        )

    /**
     * Builds the request body for a push; -1 values and an empty comment pass through unchanged
     * and are sent as they are.
     */
    fun transformRating(domainUserRating: DomainUserRating) =
        UserRatingSchema(
            mPromotionId         = domainUserRating.mPromotionId,
            mResourceVersionId   = domainUserRating.mResourceVersionId,
            mHoursSpent          = domainUserRating.mHoursSpent,
            mMinutesSpent        = domainUserRating.mMinutesSpent,
            mDifficultyLevel     = domainUserRating.mDifficultyLevel,
            mSatisfactionLevel   = domainUserRating.mSatisfactionLevel,
            comment             = domainUserRating.mComment
        )

    /**
     * Copies the user's rating, the average and the count from the push reply, with no conversion.
     */
    fun transformRating(globalRatingSchema: GlobalRatingModuleSchema) =
        DomainGlobalRating(
            mUserRating     = globalRatingSchema.mUserRating,
            mAverageRating  = globalRatingSchema.mAverageRating,
            mRatingCount    = globalRatingSchema.mRatingCount
        )

}
