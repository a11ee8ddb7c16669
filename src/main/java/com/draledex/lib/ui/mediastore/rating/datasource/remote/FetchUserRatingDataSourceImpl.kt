/*
 * Fetches one user's rating of a resource over Retrofit and publishes each stage as a Data value
 * on a LiveData stream. fetchModuleRating posts LOADING and enqueues the call, with this object as
 * the callback. Retrofit later calls onResponse or onFailure, which end in notifyOnSuccess or
 * notifyOnError. Observers read the results through getRatingDomainLiveData. Every update goes
 * through postValue, so posting works from whichever thread runs the callback.
 */
package com.draledex.lib.ui.mediastore.rating.datasource.remote

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.draledex.R
import com.draledex.lib.ui.mediastore.rating.data.dataSource.FetchRatingRemoteDataSource
import com.draledex.lib.ui.mediastore.rating.datasource.entities.UserRatingSchema
import com.draledex.lib.ui.mediastore.rating.datasource.mappers.DataSourceRatingMapper
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingStatus
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainUserRating
import com.draledex.lib.utils.ConstConfig
import com.draledex.module_presentation_base.livedata.Data
import com.draledex.module_presentation_base.livedata.Error
import com.draledex.module_presentation_base.livedata.SourceData

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchUserRatingDataSourceImpl(
    private val mContext: Context,
    private val mUploadFileApi: FetchRatingApi,
    private val mToken: String,
    private val mRatingMapper: DataSourceRatingMapper
) : FetchRatingRemoteDataSource, Callback<UserRatingSchema> {

    companion object {
        private const val TAG = "FetchUserRatingDataS..."
    }

    /**
     * One stream for every fetch made by this instance, with no request id, so results of
     * overlapping fetches interleave. Because postValue keeps only the latest pending value, an
     * observer can miss LOADING if a result is posted before the main thread dispatches it.
     */
    private var mRatingDomainData: MutableLiveData<Data<DomainUserRating>> = MutableLiveData()

    /**
     * The ids go into the query string as given, with no encoding; for example, promoId 12 and
     * resourceVersionId 7 give ?promotionId=12&resourceVersionId=7.
     */
    override fun fetchModuleRating(promoId: String, resourceVersionId: String) {
        Log.i(
            TAG,
            "fetchModuleRating() - Started at ${Calendar.getInstance().time}"
        )
        mRatingDomainData.postValue(
            Data(
                responseType = DomainRatingStatus.LOADING,
                source = SourceData.SD_REMOTE
            )
        )

        // ConstConfig.run brings prefixLMSURL into scope; the URL is that prefix, then the
        // resource path string, then the query.
        ConstConfig.run {

            // enqueue returns at once, and the result arrives later through this instance's
            // onResponse or onFailure.
            mUploadFileApi.fetchUserRating(
                prefixLMSURL + mContext.resources.getString(R.string.LMS_GET_LAST_RATING_RESSOURCE)
                        + "?promotionId=${promoId}" + "&resourceVersionId=${resourceVersionId}",
                mToken
            ).enqueue(this@FetchUserRatingDataSourceImpl)
        }
    }

    override fun getRatingDomainLiveData(): LiveData<Data<DomainUserRating>> {
        return mRatingDomainData
    }

    /**
     * Network and conversion failures land here; a throwable with no message gives an empty error
     * text.
     */
    override fun onFailure(call: Call<UserRatingSchema>, t: Throwable) {
        notifyOnError(t.message ?: "")
    }

    /**
     * A 2xx response with an empty body is reported as an error.
     */
    override fun onResponse(
        call: Call<UserRatingSchema>,
        response: Response<UserRatingSchema>
    ) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            notifyOnSuccess(body)

        } else {
            // For a non-2xx or empty response the HTTP reason phrase becomes the error text, and it
            // may be empty.
            val errorMessage = response.message()
            // The error body of a non-2xx response is never read; only the reason phrase is
            // reported.
            notifyOnError(errorMessage)
        }
    }

    /**
     * Logs the whole schema through the data class toString, comment included, and then posts
     * SUCCESSFUL with the mapped DomainUserRating.
     */
    private fun notifyOnSuccess(userRatingSchema: UserRatingSchema) {
        Log.i(
            TAG,
            "fetchModuleRating() - Ended at ${Calendar.getInstance().time} -  Status: SUCCESS - Content: ${userRatingSchema}\""
        )
        mRatingDomainData.postValue(
            Data(
                responseType = DomainRatingStatus.SUCCESSFUL,
                data = mRatingMapper.transformRating(userRatingSchema),
                source = SourceData.SD_REMOTE
            )
        )
    }

    /**
     * Posts ERROR with no data, so it replaces whatever value observers last received.
     */
    private fun notifyOnError(errorMessage: String) {
        Log.e(
            TAG,
            "fetchModuleRating() - Ended at ${Calendar.getInstance().time}" +
                    " -  Status: ERROR - Message: $errorMessage"
        )
        mRatingDomainData.postValue(
            Data(
                responseType = DomainRatingStatus.ERROR,
                error = Error(errorMessage),
                source = SourceData.SD_REMOTE
            )
        )
    }

}
