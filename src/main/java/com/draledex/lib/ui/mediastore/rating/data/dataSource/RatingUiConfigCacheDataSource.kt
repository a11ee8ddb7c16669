/*
 * Cache contract holding a DomainRatingUiConfig; get is nullable, so callers must handle having no
 * cached config.
 */
package com.draledex.lib.ui.mediastore.rating.data.dataSource

import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingUiConfig

/**
 * Abstraction for ratingUiConfigCacheDataSource
 */
interface RatingUiConfigCacheDataSource {
    fun put(ratingUiConfigSchema: DomainRatingUiConfig)
    fun get(): DomainRatingUiConfig?
}
