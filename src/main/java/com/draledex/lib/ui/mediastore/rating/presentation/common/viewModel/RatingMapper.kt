/*
 * Converts rating data between domain entities and presentation models in both directions, copying
 * fields one by one in constructor order. User ratings go both ways, with difficulty and
 * satisfaction turned from integers into rate types on the way in and stored as enum ordinals on
 * the way out; global ratings and UI configuration only go from domain to presentation.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel

import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainGlobalRating
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingUiConfig
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainUserRating
import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingUiConfig
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.UserRatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.entities.GlobalRatingModule

class RatingMapper {

    /**
     * Difficulty and satisfaction integers are mapped to rate types through DialogRatingHelper;
     * hours, minutes and comment are copied unchanged.
     */
    fun transform(domainUserRating: DomainUserRating): UserRatingModule {
        return UserRatingModule(
            domainUserRating.mHoursSpent,
            domainUserRating.mMinutesSpent,
            DialogRatingHelper.getModuleRateTypeFromInt(domainUserRating.mDifficultyLevel),
            DialogRatingHelper.getModuleRateTypeFromInt(domainUserRating.mSatisfactionLevel),
            domainUserRating.mComment
        )
    }

    /**
     * The presentation model carries no promotion or resource version, so the caller must supply
     * both ids; levels are written as ordinals, so reordering the enum constants changes the
     * stored integers.
     */
    fun transform(promotionId: Int, resourceVersionId: Int, userRating: UserRatingModule): DomainUserRating {
        return DomainUserRating(
            promotionId,
            resourceVersionId,
            userRating.mHoursSpent,
            userRating.mMinutesSpent,
            userRating.mDifficultyLevel.ordinal,
            userRating.mSatisfactionLevel.ordinal,
            userRating.mComment
        )
    }

    /**
     * The user and average ratings are copied as they are, with no change of scale.
     */
    fun transform(domainGlobalRating: DomainGlobalRating): GlobalRatingModule {
        return GlobalRatingModule(
            domainGlobalRating.mUserRating,
            domainGlobalRating.mAverageRating
        )
    }

    /**
     * Arguments are positional, so the order here must match the RatingUiConfig constructor.
     */
    fun transform(domainRatingUiConfig: DomainRatingUiConfig): RatingUiConfig {
        return RatingUiConfig(
            domainRatingUiConfig.satisfactionIconsPackIndex,
            domainRatingUiConfig.difficultyIconsPackIndex,
            domainRatingUiConfig.coloredBackground,
            domainRatingUiConfig.animateLastPage,
            domainRatingUiConfig.enableSliderDuration,
            domainRatingUiConfig.maxHoursDurationInHour
        )
    }
}
