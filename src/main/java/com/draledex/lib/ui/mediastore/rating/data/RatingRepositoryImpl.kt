/*
 * Serves rating data by delegating to remote, database and cache data sources. Fetch and push
 * calls start work on the IO dispatcher. Their results come back only through the LiveData those
 * sources expose, so callers observe the matching getter. The UI config goes through a mediator
 * set up at construction, which caches each successful result and relays every result. Every data
 * source is nullable, but each method apart from getFetchRatingUiConfigLiveData dereferences its
 * source with !!. Calling one of those methods when its source is null throws
 * NullPointerException.
 */
package com.draledex.lib.ui.mediastore.rating.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.draledex.lib.ui.mediastore.rating.data.dataSource.FetchRatingRemoteDataSource
import com.draledex.lib.ui.mediastore.rating.data.dataSource.GlobalRatingDbDataSource
import com.draledex.lib.ui.mediastore.rating.data.dataSource.PushRatingRemoteDataSource
import com.draledex.lib.ui.mediastore.rating.data.dataSource.RatingUiConfigCacheDataSource
import com.draledex.lib.ui.mediastore.rating.data.dataSource.RatingUiConfigRemoteDataSource
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainGlobalRating
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingStatus
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingUiConfig
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainUserRating
import com.draledex.lib.ui.mediastore.rating.domain.repository.RatingRepository
import com.draledex.module_presentation_base.livedata.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RatingRepositoryImpl(
    private val mFetchRatingRemoteDataSource: FetchRatingRemoteDataSource?,
    private val mPushRatingRemoteDataSource: PushRatingRemoteDataSource?,
    private val mGlobalRatingDbDataSource: GlobalRatingDbDataSource?,
    private val mRatingUiConfigRemoteDataSource: RatingUiConfigRemoteDataSource?,
    private val mRatingUiConfigCacheDataSource: RatingUiConfigCacheDataSource?,
) :
    RatingRepository {

    /**
     * Returned as is by getFetchRatingUiConfigLiveData. If there is no remote config source, it
     * never gets a source and never emits.
     */
    private var mUiConfigMediatorLiveData: MediatorLiveData<Data<DomainRatingUiConfig>> =
        MediatorLiveData()

    /**
     * Runs at construction, so the mediator is wired before anyone can fetch its LiveData. A
     * MediatorLiveData only listens to its sources while it has active observers.
     */
    init {
        initMediatorLiveData()
    }

    override fun fetchModuleRating(promotionId: String, resourceVersionId: String) {
        // Each call creates a new scope that no lifecycle cancels. The outcome is delivered
        // through getFetchRatingLiveData.
        CoroutineScope(Dispatchers.IO).launch {
            mFetchRatingRemoteDataSource!!.fetchModuleRating(promotionId, resourceVersionId)
        }
    }

    override fun getFetchRatingLiveData(): LiveData<Data<DomainUserRating>> {
        return mFetchRatingRemoteDataSource!!.getRatingDomainLiveData()
    }

    /**
     * Unlike fetch and push, this runs on the caller's thread.
     */
    override fun fetchRatingUiConfig() {
        mRatingUiConfigRemoteDataSource!!.fetchRatingUiConfig()
    }

    override fun getFetchRatingUiConfigLiveData(): LiveData<Data<DomainRatingUiConfig>> {
        return mUiConfigMediatorLiveData
    }

    private fun initMediatorLiveData() {
        if (mRatingUiConfigRemoteDataSource == null) return
        val ratingUiConfigDomainLiveData =
            mRatingUiConfigRemoteDataSource.getRatingUiConfigDomainLiveData()
        // A SUCCESSFUL result is stored in the cache and then relayed, and its data must be
        // non-null because of the !!. Any other status is relayed without caching.
        mUiConfigMediatorLiveData.addSource(ratingUiConfigDomainLiveData) { dataDomainRatingUiConfig ->
            if (dataDomainRatingUiConfig.responseType === DomainRatingStatus.SUCCESSFUL) {
                mRatingUiConfigCacheDataSource?.put(dataDomainRatingUiConfig.data!!)
            }
            // postValue delivers on the main thread. If several values are posted before delivery,
            // observers see only the last one.
            mUiConfigMediatorLiveData.postValue(dataDomainRatingUiConfig)
        }
    }

    override fun pushModuleRating(domainUserRating: DomainUserRating) {
        CoroutineScope(Dispatchers.IO).launch {
            mPushRatingRemoteDataSource!!.pushModuleRating(domainUserRating)
        }
    }

    override fun getPushRatingLiveData(): LiveData<Data<DomainGlobalRating>> {
        return mPushRatingRemoteDataSource!!.getRatingDomainLiveData()
    }

    /**
     * Runs synchronously on the caller's thread, with no coroutine.
     */
    override fun persistGlobalRating(userRating: Int, averageRating: String) {
        mGlobalRatingDbDataSource!!.persist(userRating, averageRating)
    }
}
