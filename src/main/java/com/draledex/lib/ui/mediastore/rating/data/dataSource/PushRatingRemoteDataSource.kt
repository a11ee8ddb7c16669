/*
 * Pairs pushing a DomainUserRating with a LiveData stream of Data-wrapped DomainGlobalRating, so
 * the sent type differs from the observed type.
 */
package com.draledex.lib.ui.mediastore.rating.data.dataSource

import androidx.lifecycle.LiveData
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainGlobalRating
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainUserRating
import com.draledex.module_presentation_base.livedata.Data

interface PushRatingRemoteDataSource {
    fun getRatingDomainLiveData(): LiveData<Data<DomainGlobalRating>>
    fun pushModuleRating(domainUserRating: DomainUserRating)
}
