/*
 * Pairs a parameterless fetchRatingUiConfig trigger with a LiveData stream of Data-wrapped
 * DomainRatingUiConfig, so callers observe results rather than receive return values.
 */
package com.draledex.lib.ui.mediastore.rating.data.dataSource

import androidx.lifecycle.LiveData
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingUiConfig
import com.draledex.module_presentation_base.livedata.Data

/**
 * Abstraction for ratingUiConfigRemoteDataSource
 */
interface RatingUiConfigRemoteDataSource {
    fun getRatingUiConfigDomainLiveData(): LiveData<Data<DomainRatingUiConfig>>
    fun fetchRatingUiConfig()
}
