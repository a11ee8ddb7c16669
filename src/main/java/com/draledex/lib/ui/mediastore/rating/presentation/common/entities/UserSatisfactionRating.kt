/*
 * Rating facet that stores the user's satisfaction as one of five levels, MRT_NONE included.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.entities

import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper.ModuleRateLevelType

interface UserSatisfactionRating : Rating {

    var mSatisfactionLevel : ModuleRateLevelType
}
