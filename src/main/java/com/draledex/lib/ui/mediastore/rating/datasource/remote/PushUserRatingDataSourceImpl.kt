/*
 * Sends a user's rating to the server and publishes the outcome, the server's aggregate rating, on
 * a LiveData stream. pushModuleRating posts LOADING, maps the domain rating to a UserRatingSchema
 * body and enqueues the POST, with this object as the callback. Retrofit then calls onResponse or
 * onFailure. These lead to notifyOnSuccess, which maps the reply to a DomainGlobalRating, or to
 * notifyOnError, which wraps the message in Error. Every state goes through postValue on the
 * single stream that getRatingDomainLiveData exposes.
 */
package com.draledex.lib.ui.mediastore.rating.datasource.remote

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.draledex.R
import com.draledex.lib.ui.mediastore.rating.data.dataSource.PushRatingRemoteDataSource
import com.draledex.lib.ui.mediastore.rating.datasource.entities.GlobalRatingModuleSchema
import com.draledex.lib.ui.mediastore.rating.datasource.mappers.DataSourceRatingMapper
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainGlobalRating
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

class PushUserRatingDataSourceImpl(
    private val mContext: Context,
    private val mApi: PushUserRatingApi,
    private val mToken: String,
    private val mRatingMapper: DataSourceRatingMapper
) : PushRatingRemoteDataSource, Callback<GlobalRatingModuleSchema> {

    companion object {
        private const val TAG = "PushUserRatingDataSo..."
    }

    /**
     * Shared by every push from this instance; results of overlapping pushes arrive in the order
     * they complete, not the order they were sent.
     */
    private var mGlobalRatingDomainData: MutableLiveData<Data<DomainGlobalRating>> =
        MutableLiveData()

    /**
     * LOADING is posted before the call is enqueued, so observers can show progress while the
     * request runs.
     */
    override fun pushModuleRating(domainUserRating: DomainUserRating) {
        Log.i(
            TAG,
            "pushModuleRating() - Started at ${Calendar.getInstance().time}"
        )
        mGlobalRatingDomainData.postValue(
            Data(
                responseType = DomainRatingStatus.LOADING,
                source = SourceData.SD_REMOTE
            )
        )

        // The URL has no query string here, because the rating ids travel inside the JSON body
        // built by the mapper.
        ConstConfig.run {

            mApi.pushUserRating(
                prefixLMSURL + mContext.resources.getString(R.string.LMS_POST_RATE_RESSSOURCE),
                mRatingMapper.transformRating(domainUserRating),
                mToken
            ).enqueue(this@PushUserRatingDataSourceImpl)
        }
    }

    override fun getRatingDomainLiveData(): LiveData<Data<DomainGlobalRating>> {
        return mGlobalRatingDomainData
    }

    /**
     * Network and conversion failures arrive here; a throwable with no message gives an empty
     * error text.
     */
    override fun onFailure(call: Call<GlobalRatingModuleSchema>, t: Throwable) {
        notifyOnError(t.message ?: "")
    }

    /**
     * A 2xx response with no body posts ERROR.
     */
    override fun onResponse(
        call: Call<GlobalRatingModuleSchema>,
        response: Response<GlobalRatingModuleSchema>
    ) {
        if (response.isSuccessful) {
            // notifyOnSuccess returns Unit, so the elvis branch runs only when the body is null;
            // its text is the reason phrase, which is empty over HTTP/2.
            response.body()?.let { notifyOnSuccess(it) } ?: notifyOnError(response.message())

        } else {
            // The error body is never read; only the HTTP reason phrase is passed on.
            val errorMessage = response.message()
            notifyOnError(errorMessage)
        }
    }

    /**
     * Logs the raw aggregate and then posts SUCCESSFUL with the mapped domain value.
     */
    private fun notifyOnSuccess(globalRatingSchema: GlobalRatingModuleSchema) {
        Log.i(
            TAG,
            "pushModuleRating() - Ended at ${Calendar.getInstance().time} -  Status: SUCCESS" +
                    " - Content: $globalRatingSchema"
        )
        mGlobalRatingDomainData.postValue(
            Data(
                responseType = DomainRatingStatus.SUCCESSFUL,
                data = mRatingMapper.transformRating(globalRatingSchema),
                source = SourceData.SD_REMOTE
            )
        )
    }

    /**
     * Posts ERROR with no data, so it replaces any earlier aggregate that observers held.
     */
    private fun notifyOnError(errorMessage: String) {
        Log.e(
            TAG,
            "pushModuleRating() - Ended at ${Calendar.getInstance().time}" +
                    " -  Status: ERROR - Message: $errorMessage"
        )
        mGlobalRatingDomainData.postValue(
            Data(
                responseType = DomainRatingStatus.ERROR,
                error = Error(errorMessage),
                source = SourceData.SD_REMOTE
            )
        )
    }

}
