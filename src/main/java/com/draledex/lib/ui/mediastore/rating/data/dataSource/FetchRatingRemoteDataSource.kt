/*
 * Pairs a fetch call keyed by promo and resource version ids with a LiveData stream of
 * Data-wrapped DomainUserRating values for observers.
 */
package com.draledex.lib.ui.mediastore.rating.data.dataSource

import androidx.lifecycle.LiveData
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainUserRating
import com.draledex.module_presentation_base.livedata.Data

interface FetchRatingRemoteDataSource {
    fun getRatingDomainLiveData(): LiveData<Data<DomainUserRating>>
    fun fetchModuleRating(promoId: String, resourceVersionId:String)
}
