/*
 * Builds the duration page view: the slider variant when useSliderDuration is set, and the pad
 * picker otherwise. Both receive a new TimeDurationUtil and the same maxHoursDurationInHour value,
 * so the flag affects only which class is built. The narrowed return type means both classes are
 * DurationPageViewMvc subtypes.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView

import android.view.LayoutInflater
import android.view.ViewGroup

import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingUiConfig
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.duration.DurationPageViewMvc
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.duration.PadPickerDurationPageViewMvc
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.duration.SliderDurationPageViewMvc
import com.draledex.module_features_base.utils.TimeDurationUtil

class DurationAbTStrategyResolver(private val ratingUIConfig: RatingUiConfig) : AbTestingStrategyResolver {
    override fun getViewMvc(layoutInflater: LayoutInflater,
                            container: ViewGroup): DurationPageViewMvc {
        // Each call creates its own TimeDurationUtil, so no instance is shared between page views.
        return if (ratingUIConfig.useSliderDuration) SliderDurationPageViewMvc(layoutInflater,
            container,
            TimeDurationUtil(),
            ratingUIConfig.maxHoursDurationInHour)
               else PadPickerDurationPageViewMvc(layoutInflater,
            container,
            TimeDurationUtil(),
            ratingUIConfig.maxHoursDurationInHour)
    }
}
