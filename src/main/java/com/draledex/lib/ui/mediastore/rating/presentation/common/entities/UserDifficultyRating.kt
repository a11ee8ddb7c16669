/*
 * Rating facet that stores a difficulty choice as one of five levels, MRT_NONE included.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.entities

import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper.ModuleRateLevelType

interface UserDifficultyRating : Rating {

    var mDifficultyLevel : ModuleRateLevelType
}
