/*
 * Fetches a user's module rating and a rating UI config through the repository and merges both
 * into one stream of Data<RequestRatingResult> for a rating dialog. Each repository LiveData is
 * mapped from domain statuses and entities to presentation ones through RatingMapper. A
 * MediatorLiveData observes both mapped streams and fills one shared RequestRatingResult. It posts
 * loading or error as either side reports it, and success only once both sides have succeeded.
 * fetchUserRating starts both fetches, and observers read the merged result through
 * getFetchRatingLiveData.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingStatus
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingUiConfig
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainUserRating
import com.draledex.lib.ui.mediastore.rating.domain.repository.RatingRepository
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingUiConfig
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.UserRatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel.RatingMapper
import com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel.RatingStatus
import com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.entities.RequestRatingResult
import com.draledex.module_presentation_base.livedata.Data
import com.draledex.module_presentation_base.livedata.DataStatus
import com.draledex.module_presentation_base.livedata.SourceData

class RequestDialogRatingViewModel constructor(application: Application,
                                               private val mRepository: RatingRepository,
                                               private val mRatingMapper: RatingMapper): AndroidViewModel(application) {

    //LiveData
    private var mFetchMediatorLiveData    = MediatorLiveData<Data<RequestRatingResult>>()

    //Properties
    private val mRequestRatingResult      = RequestRatingResult()

    //Contracts
    private val mFetchRatingLiveData: LiveData<Data<UserRatingModule>> = getFetchRatingLiveDataFromDomain()
    /**
     * These property initializers run in declaration order before the init block below, so both
     * mapped sources exist when the mediator subscribes; moving init above them would read these
     * properties before they are assigned.
     */
    private val mFetchRatingUiConfigLiveData: LiveData<Data<RatingUiConfig>> = getFetchRatingUiConfigLiveDataFromDomain()

    init {
        initMediatorLiveData()
    }

    //-------------------------------------------------------------LiveData-------------------------------------------------------------
    fun fetchUserRating(promotionId: String,
                        resourceVersionId: String) {

        // Data is only non-null on the merged stream after a combined success, so a fetch is
        // allowed before any result or after an error but not while loading or once done; because
        // postValue is applied later, a call made just after a post may still see the older value.
        if (mFetchMediatorLiveData.value?.data != null || mFetchMediatorLiveData.value?.responseType == RatingStatus.LOADING ) {
            Log.e(TAG, "fetchUserRating() - ERROR, cannot perform this action! Cause: 'doFetchRating' flag is false")
        } else {
            // Both requests are issued together; their results come back only through the
            // repository LiveData mapped below, not as return values.
            mRepository.fetchModuleRating(promotionId, resourceVersionId)
            mRepository.fetchRatingUiConfig()
        }
    }

    //----------------------------------------------------------LiveData<RequestRatingResult>---------------------------------------------------------
    fun getFetchRatingLiveData(): LiveData<Data<RequestRatingResult>> {
        return mFetchMediatorLiveData
    }

    //----------------------------------------------------------LiveData<UserRatingModule>-------------------------------------------------------------
    private fun getFetchRatingLiveDataFromDomain(): LiveData<Data<UserRatingModule>> {
        // The mapping is applied to each repository emission while the mediator is observing this
        // source, so the value read from it inside the other source's handler is the last
        // converted emission.
        return mRepository.getFetchRatingLiveData().map { domainData ->
            convertDomainUserDataToViewModelData(domainData)
        }
    }

    /**
     * Domain statuses become presentation statuses with source kept; error keeps the domain error,
     * and SUCCESSFUL requires non-null data, since the !! throws a NullPointerException otherwise;
     * any other status throws a RuntimeException.
     */
    private fun convertDomainUserDataToViewModelData(domainData: Data<DomainUserRating>): Data<UserRatingModule> {

        when (domainData.responseType) {
            DomainRatingStatus.LOADING -> {
                return Data(responseType = RatingStatus.LOADING, data = null, error = null, source = domainData.source)
            }
            DomainRatingStatus.ERROR -> {
                return Data(responseType = RatingStatus.ERROR, data = null, error = domainData.error, source = domainData.source)
            }
            DomainRatingStatus.SUCCESSFUL -> {
                return Data(responseType = RatingStatus.SUCCESS, data = mRatingMapper.transform(domainData.data!!), error = null, source = domainData.source)
            }
            else -> throw RuntimeException("ERROR - Repository class - convertDomainUserDataToViewModelData() : Unknown DomainRatingStatus type : ${domainData.responseType}")
        }
    }

    //----------------------------------------------------------LiveData<RatingUiConfig>---------------------------------------------------------
    private fun getFetchRatingUiConfigLiveDataFromDomain(): LiveData<Data<RatingUiConfig>> {
        return mRepository.getFetchRatingUiConfigLiveData().map { domainData ->
            convertDomainUiConfigDataToViewModelData(domainData)
        }
    }

    /**
     * Same status conversion as for the user rating, applied to the UI config through the config
     * overload of transform, with the same non-null requirement on SUCCESSFUL data.
     */
    private fun convertDomainUiConfigDataToViewModelData(domainData: Data<DomainRatingUiConfig>): Data<RatingUiConfig> {

        when (domainData.responseType) {
            DomainRatingStatus.LOADING -> {
                return Data(responseType = RatingStatus.LOADING, data = null, error = null, source = domainData.source)
            }
            DomainRatingStatus.ERROR -> {
                return Data(responseType = RatingStatus.ERROR, data = null, error = domainData.error, source = domainData.source)
            }
            DomainRatingStatus.SUCCESSFUL -> {
                return Data(responseType = RatingStatus.SUCCESS, data = mRatingMapper.transform(domainData.data!!), error = null, source = domainData.source)
            }
            else -> throw RuntimeException("ERROR - Repository class - convertDomainUiConfigDataToViewModelData() : Unknown DomainRatingStatus type : ${domainData.responseType}")
        }
    }

    //----------------------------------------------------------Others-------------------------------------------------------------
    var isRatingTerminated: Boolean = false

    // Combines both sources; success is only posted once rating and UI config have both succeeded.
    private fun initMediatorLiveData() {
        // Each handler reads the other source's latest value to decide whether to post, so
        // whichever side finishes second decides the combined result.
        mFetchMediatorLiveData.addSource(mFetchRatingLiveData) { ratingData ->
            val feedbackData = mFetchRatingUiConfigLiveData.value

            when (ratingData.responseType) {
                RatingStatus.LOADING -> {
                    // Skips a second LOADING when the config side is already loading; e.g. config
                    // LOADING posts LOADING, then rating LOADING sees config LOADING and posts
                    // nothing.
                    if (feedbackData == null || feedbackData.responseType != RatingStatus.LOADING) {
                        mFetchMediatorLiveData.postValue(Data(responseType = RatingStatus.LOADING, data = null, error = null, source = SourceData.SD_REMOTE))
                    }
                }
                RatingStatus.ERROR -> {
                    // When both sides fail, only the first failure is posted, so the error carried
                    // is the one from whichever side failed first.
                    if (feedbackData == null || feedbackData.responseType != RatingStatus.ERROR) {
                        mFetchMediatorLiveData.postValue(Data(responseType = RatingStatus.ERROR, data = null, error = ratingData.error, source = SourceData.SD_REMOTE))
                    }
                }
                RatingStatus.SUCCESS -> {
                    // The rating is stored even when the config has not yet succeeded, so the
                    // config handler can post the complete result later.
                    mRequestRatingResult.userRatingModule = ratingData.data

                    // Example: rating SUCCESS arrives while config is LOADING, so only the field
                    // is set; config SUCCESS then finds rating SUCCESS and posts the combined
                    // result.
                    if (feedbackData != null && feedbackData.responseType == RatingStatus.SUCCESS) {
                        mFetchMediatorLiveData.postValue(Data(responseType = RatingStatus.SUCCESS, data = mRequestRatingResult, error = null, source = SourceData.SD_REMOTE))
                    }
                }
                else -> throw RuntimeException("ERROR - RequestDialogRatingV... class - initMediatorLiveData() : Unknown RatingStatus type : ${ratingData.responseType}")
            }
        }

        // Mirror of the rating handler with the roles swapped; the source is always reported as
        // SD_REMOTE whatever the per-source Data said.
        mFetchMediatorLiveData.addSource(mFetchRatingUiConfigLiveData) { configData ->
            val ratingData = mFetchRatingLiveData.value

            when (configData.responseType) {
                RatingStatus.LOADING -> {
                    if (ratingData == null || ratingData.responseType != RatingStatus.LOADING) {
                        mFetchMediatorLiveData.postValue(Data(responseType = RatingStatus.LOADING, data = null, error = null, source = SourceData.SD_REMOTE))
                    }
                }
                RatingStatus.ERROR -> {
                    if (ratingData == null || ratingData.responseType != RatingStatus.ERROR) {
                        mFetchMediatorLiveData.postValue(Data(responseType = RatingStatus.ERROR, data = null, error = configData.error, source = SourceData.SD_REMOTE))
                    }
                }
                RatingStatus.SUCCESS -> {
                    mRequestRatingResult.ratingUiConfig = configData.data

                    // Posts the combined result only when the rating side has already succeeded,
                    // since otherwise the shared result would still lack its rating.
                    if (ratingData != null && ratingData.responseType == RatingStatus.SUCCESS) {
                        mFetchMediatorLiveData.postValue(Data(responseType = RatingStatus.SUCCESS, data = mRequestRatingResult, error = null, source = SourceData.SD_REMOTE))
                    }
                }
                else -> throw RuntimeException("ERROR - RequestDialogRatingV... class - initMediatorLiveData() : Unknown RatingStatus type : ${configData.responseType}")
            }
        }
    }

    companion object {
        /**
         * Log tag used by the rejected-fetch message in fetchUserRating.
         */
        private const val TAG = "RequestDialogRatingV..."
    }
}
