/*
 * Declares the data access for module ratings. Each request method sits beside a getter that
 * returns LiveData of a Data wrapper, so callers observe the getter and trigger the matching
 * request. persistGlobalRating takes a user score and an average given as a string.
 */
package com.draledex.lib.ui.mediastore.rating.domain.repository

import androidx.lifecycle.LiveData
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainGlobalRating
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingUiConfig
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainUserRating
import com.draledex.module_presentation_base.livedata.Data

interface RatingRepository {

    fun getFetchRatingUiConfigLiveData(): LiveData<Data<DomainRatingUiConfig>>
    fun fetchRatingUiConfig()

    fun getFetchRatingLiveData(): LiveData<Data<DomainUserRating>>
    fun fetchModuleRating(promotionId: String, resourceVersionId: String)

    fun getPushRatingLiveData(): LiveData<Data<DomainGlobalRating>>
    fun pushModuleRating(domainUserRating: DomainUserRating)

    fun persistGlobalRating(userRating: Int, averageRating: String)
}
