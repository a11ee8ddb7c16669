/*
 * Result of a rating fetch. Both fields stay null until set.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.entities

import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingUiConfig
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.UserRatingModule

/**
 * The success observer force-unwraps both fields, so they must be filled.
 */
class RequestRatingResult(
    var userRatingModule: UserRatingModule? = null,
    var ratingUiConfig: RatingUiConfig? = null,
)
