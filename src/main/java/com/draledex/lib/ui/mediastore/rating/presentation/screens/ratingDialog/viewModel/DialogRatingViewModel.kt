/*
 * Connects the rating dialog's screen state to the rating repository. The screen keeps its
 * in-progress rating in localRatingLiveData, and pushUserRating sends that value to the
 * repository. The repository's push results come back through pushRatingLiveData, where each
 * domain status is converted to a view-model status. persistGlobalRating hands a user rating and a
 * readable average to the repository.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainGlobalRating
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingStatus
import com.draledex.lib.ui.mediastore.rating.domain.repository.RatingRepository
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.UserRatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel.RatingMapper
import com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel.RatingStatus
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.entities.GlobalRatingModule
import com.draledex.module_presentation_base.livedata.Data

class DialogRatingViewModel(
    application: Application,
    private val mRepository: RatingRepository,
    private val mRatingMapper: RatingMapper
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "DialogRatingViewModel"
    }

    /*
        INTERNAL DATA
     */
    val localRatingLiveData: MutableLiveData<@JvmSuppressWildcards Data<RatingModule>> =
        MutableLiveData()

    /**
     * Built once at construction by wrapping the repository's push stream; Transformations.map
     * converts each emission only while this LiveData has an active observer.
     */
    val pushRatingLiveData: LiveData<@JvmSuppressWildcards Data<GlobalRatingModule>> =
        getPushLiveData()

    var isRatingTerminated: Boolean = false


    /*
        ACTIONS
     */
    fun pushUserRating(promotionId: String, resourceVersionId: String) {
        // A missing stored rating throws at once. This check runs before the LOADING check, so it
        // throws even while loading.
        val localModuleRating =
            localRatingLiveData.value?.data
                ?: throw RuntimeException("DialogRatingViewModel - pushUserRating() - ERROR: Failed to push user rating! Cause: localModuleRating is null.")

        // While the stored rating is LOADING, the push is skipped and only logged.
        if (localRatingLiveData.value?.responseType != RatingStatus.LOADING) {
            // Both ids must be decimal integer strings, or parseInt throws NumberFormatException;
            // for example, "42" becomes 42. The stored module must also be a UserRatingModule, or
            // the cast throws.
            mRepository.pushModuleRating(
                mRatingMapper.transform(
                    Integer.parseInt(promotionId),
                    Integer.parseInt(resourceVersionId),
                    localModuleRating as UserRatingModule
                )
            )
        } else {
            Log.e(
                TAG,
                "pushUserRating() - ERROR, cannot perform this action! Cause: Current rating status is 'LOADING'"
            )
        }
    }

    fun persistGlobalRating(userRating: Int, averageRating: Float) {
        // A NaN average is sent as an empty string; otherwise Float.toString is used, so 3.5f
        // becomes "3.5".
        val userRatingReadable: String =
            if (!averageRating.isNaN()) averageRating.toString() else ""
        mRepository.persistGlobalRating(userRating, userRatingReadable)
    }

    private fun getPushLiveData(): LiveData<@JvmSuppressWildcards Data<GlobalRatingModule>> =
        Transformations.map(mRepository.getPushRatingLiveData()) { domainLiveData: Data<DomainGlobalRating> ->
            convertDomainGeneralDataToViewModelData(domainLiveData)
        }


    /*
        FUNCTIONS
     */
    private fun convertDomainGeneralDataToViewModelData(data: Data<DomainGlobalRating>):
            Data<GlobalRatingModule> =
        when (data.responseType) {
            // LOADING and ERROR carry only the source and, for ERROR, the error. SUCCESSFUL needs
            // non-null data, or the !! throws. Any other status throws a RuntimeException.
            DomainRatingStatus.LOADING -> Data(RatingStatus.LOADING, source = data.source)
            DomainRatingStatus.ERROR -> Data(
                RatingStatus.ERROR,
                error = data.error,
                source = data.source
            )
            DomainRatingStatus.SUCCESSFUL -> Data(
                RatingStatus.SUCCESS,
                data = mRatingMapper.transform(data.data!!),
                source = data.source
            )
            else -> throw RuntimeException("ERROR - Repository class - convertDomainGeneralDataToViewModelData() : Unknown DomainRatingStatus type : ${data.responseType}")
        }
}
