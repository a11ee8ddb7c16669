/*
 * Loads the Rating UI settings from Firebase Remote Config and publishes them through one
 * MutableLiveData as Data objects with a LOADING, SUCCESSFUL or ERROR status. fetchRatingUiConfig
 * posts LOADING and starts a fetch with a 24-hour cache, and the shared completion listener then
 * activates the values and reads a JSON array stored under one key. It parses that array with
 * Moshi and keeps the entry whose appName matches; if the string is empty or no entry matches, it
 * uses a default schema instead. The result is mapped to the domain type and posted, while a
 * failed fetch or unparsable JSON posts ERROR with no payload.
 */
package com.draledex.lib.ui.mediastore.rating.datasource.remote

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.draledex.lib.ui.mediastore.rating.data.dataSource.RatingUiConfigRemoteDataSource
import com.draledex.lib.ui.mediastore.rating.datasource.entities.RatingUiConfigSchema
import com.draledex.lib.ui.mediastore.rating.datasource.mappers.DataSourceRatingUiConfigMapper
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingStatus
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingUiConfig
import com.draledex.module_presentation_base.livedata.Data
import com.draledex.module_presentation_base.livedata.SourceData
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * @class RatingUiConfigRemoteDataSourceImpl
 * This class is the concrete implementation of the [RatingUiConfigRemoteDataSource] contract.
 *
 * It's main purpose will be to fetch all the needed settings to display the Rating UI
 * from Firebase Remote Config
 *
 */
class RatingUiConfigRemoteDataSourceImpl(
        private val mFirebaseRemoteConfig: FirebaseRemoteConfig,
        private val mRatingMapper : DataSourceRatingUiConfigMapper
    ) : RatingUiConfigRemoteDataSource {

        /**
         * Shared by every fetch. postValue lets the Firebase callbacks post from any thread, and
         * observers receive only the latest value if several posts arrive before delivery.
         */
        private val mRatingUiConfigLiveData = MutableLiveData<Data<DomainRatingUiConfig>>()

        /**
         * The fetch only downloads values, so activate must complete before getString can return
         * them.
         */
        private val mRemoteConfigListener = OnCompleteListener<Void>() { task ->
            if (task.isSuccessful) {

                // The activate task's result is not checked, so getString reads whatever values
                // are active at that moment.
                mFirebaseRemoteConfig.activate().addOnCompleteListener {

                    // Falls back to the default settings when no matching config is found
                    var ratingUiConfigSchema = RatingUiConfigSchema()
                    val jsonConfig = mFirebaseRemoteConfig.getString(FIREBASE_RATING_UI_CONFIG_KEY)
                    // An empty string keeps the default schema and still ends in a SUCCESSFUL
                    // post, not ERROR.
                    if (jsonConfig.isEmpty()) {
                        Log.e(
                            TAG,
                            "ERROR - getFirebaseRemoteConfigData() : Returned empty json!"
                        )
                    } else {

                        // Builds the runtime type List<RatingUiConfigSchema> so that Moshi expects
                        // a top-level JSON array.
                        val listMyData = Types.newParameterizedType(
                                List::class.java,
                                RatingUiConfigSchema::class.java
                        )
                        // A new Moshi instance and adapter are built on every completion.
                        val moshi = Moshi.Builder().build()
                        val jsonAdapter = moshi.adapter<List<RatingUiConfigSchema>>(listMyData)
                        // A JSON literal null or malformed JSON is posted as ERROR, as a failed
                        // fetch is.
                        val ratingUiConfigSchemaList = try {
                            jsonAdapter.fromJson(jsonConfig)!!
                        } catch (e: Exception) {
                            notifyOnError("Error! Invalid Json: ${e.message}")
                            // Returning from the activate lambda skips notifyOnSuccess, so each
                            // completion posts only one final status.
                            return@addOnCompleteListener
                        }
                        // A null result means no entry matched, and the default schema stays in
                        // place.
                        getRatingUiConfigSchemaForThisBuild(ratingUiConfigSchemaList)?.let { schemaForThisBuild ->
                            ratingUiConfigSchema = schemaForThisBuild
                        }
                    }

                    notifyOnSuccess(
                        ratingUiConfigSchema
                    )
                }
            } else {
                // A failed task that carries no exception gives an empty message.
                val errMessage = task.exception?.message ?: ""
                notifyOnError(errMessage)
            }
        }

        /**
         * Fetch all the needed settings to display the Rating UI from Firebase Remote Config
         */
        override fun fetchRatingUiConfig() {
            Log.i(TAG, "fetchRatingUiConfig() - Started at " + Calendar.getInstance().time)
            // LOADING is posted with null data before the fetch starts, so observers can show
            // progress until SUCCESSFUL or ERROR follows.
            mRatingUiConfigLiveData.postValue(Data(DomainRatingStatus.LOADING, null, null, SourceData.SD_REMOTE))
            fetchFirebaseRemoteConfigData()
        }

        /**
         * @return a LiveData of [ DomainRatingUiConfig ]
         */
        override fun getRatingUiConfigDomainLiveData(): LiveData<Data<DomainRatingUiConfig>>  = mRatingUiConfigLiveData

        /**
         * Fetch data through Firebase Remote Config API asynchronously
         */
        private fun fetchFirebaseRemoteConfigData() {

            // The settings come from a default builder, so default settings are applied before
            // each fetch.
            mFirebaseRemoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())

            // 24 hours converts to 86400 seconds, and values cached for less than that age may be
            // served without a network request.
            val cacheExpiration = TimeUnit.HOURS.toSeconds(CACHE_EXPIRATION_DURATION_IN_HOUR.toLong())

            mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(mRemoteConfigListener)
        }

        /**
         * The mapper turns the chosen schema into the DomainRatingUiConfig that observers receive.
         */
        private fun notifyOnSuccess(ratingUiConfigSchema: RatingUiConfigSchema) {
            Log.i(TAG, "fetchRatingUiConfig() - Ended at " + Calendar.getInstance().time + " -  Status: SUCCESS - Content: $ratingUiConfigSchema")
            mRatingUiConfigLiveData.postValue(
                    Data<DomainRatingUiConfig>(DomainRatingStatus.SUCCESSFUL, mRatingMapper.transform(ratingUiConfigSchema), null, SourceData.SD_REMOTE))
        }

        private fun notifyOnError(errorMessage: String) {
            Log.e(TAG, "fetchRatingUiConfig() - Ended at " + Calendar.getInstance().time + " -  Status: ERROR - Message: $errorMessage")
            mRatingUiConfigLiveData.postValue(
                    Data(DomainRatingStatus.ERROR, null, null, SourceData.SD_REMOTE))
        }

        /**
         * Scans the whole list without stopping early, so with duplicate matching entries the last
         * one wins. For example, if two entries both match, the second is returned.
         */
        private fun getRatingUiConfigSchemaForThisBuild(ratingUiConfigSchemaList : List<RatingUiConfigSchema>) : RatingUiConfigSchema? {
            var config : RatingUiConfigSchema? = null

            for(c in ratingUiConfigSchemaList) {
                if(c.appName == "comnicia") {
                    config = c
                }
            }

            // Null is returned only when no entry matches; the caller then keeps its default
            // schema.
            if(config == null) {
                Log.e(TAG, "ERROR - getRatingUiConfigSchemaForThisBuild() : Returned NULL RatingUiConfigSchema object!")
            }

            return config
        }

        companion object {

            private const val TAG = "FetchRatingUiConfigD..."
            private const val FIREBASE_RATING_UI_CONFIG_KEY = "rating_config"

            private const val CACHE_EXPIRATION_DURATION_IN_HOUR  = 24 // 1 day

            private fun onInitTask(task: Task<*>) {
                if (!task.isSuccessful) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return
                }

                Log.d(TAG, "Firebase IID_TOKEN: ${task.result}")
            }

        }
    }
