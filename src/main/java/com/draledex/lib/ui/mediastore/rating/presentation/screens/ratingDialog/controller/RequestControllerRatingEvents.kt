/*
 * Extends the shared rating listener with two callbacks. One receives the fetched user rating
 * together with its UI configuration, and the other signals that ignoring was requested.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.controller

import com.draledex.lib.ui.mediastore.rating.presentation.common.controller.RatingController
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingUiConfig
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.UserRatingModule

interface RequestControllerRatingEvents: RatingController.Listener {
    fun onRatingDataFetched(ratingData: UserRatingModule, ratingUiConfig: RatingUiConfig)
    fun onIgnoreRequested()
}
