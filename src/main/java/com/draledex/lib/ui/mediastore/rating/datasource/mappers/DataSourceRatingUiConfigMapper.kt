/*
 * Turns the rating screen's configuration schema into its domain form by copying seven fields by
 * position. The argument order here must therefore match the parameter order of
 * DomainRatingUiConfig's constructor, or values land in the wrong fields.
 */
package com.draledex.lib.ui.mediastore.rating.datasource.mappers

import com.draledex.lib.ui.mediastore.rating.datasource.entities.RatingUiConfigSchema
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingUiConfig

class DataSourceRatingUiConfigMapper {
    fun transform(ratingUiConfigSchema: RatingUiConfigSchema) = DomainRatingUiConfig(
        ratingUiConfigSchema.enabled,
        ratingUiConfigSchema.satisfactionIconsPackIndex,
        ratingUiConfigSchema.difficultyIconsPackIndex,
        ratingUiConfigSchema.coloredBackground,
        ratingUiConfigSchema.animateLastPage,
        ratingUiConfigSchema.enableSliderDuration,
        ratingUiConfigSchema.maxHoursDurationInHour
    )
}
