/*
 * Fetches a JSON list of app version entries from Firebase Remote Config, selects the entry for
 * this app and reports it to listeners. fetchRemoteAppsVersion applies a minimum fetch interval
 * and starts fetchAndActivate. mRemoteConfigListener handles the completion: it parses the value
 * with Moshi, picks the matching entry and makes exactly one call to notifyOnSuccess or
 * notifyOnError. Results reach callers only through the listeners kept by BaseObservable.
 */
package com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.remote

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types
import com.draledex.lib.ui.mainActivity.appUpdateChecker.data.remote.FetchRemoteAppsVersionServerDataSource
import com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.entity.RemoteAppVersionSchema
import com.draledex.module_features_base.observables.BaseObservable
import java.util.Calendar
import java.util.concurrent.TimeUnit

class FetchRemoteAppsVersionServerDataSourceImpl(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) :
    BaseObservable<FetchRemoteAppsVersionServerDataSource.Listener>(), FetchRemoteAppsVersionServerDataSource
 {

    // Returns at once; the outcome arrives later through the listener callbacks, not as a return
    // value.
    override fun fetchRemoteAppsVersion(){
        Log.i(TAG, "fetchRatingUiConfig() - Started at ${Calendar.getInstance().time}")
        fetchFirebaseRemoteConfigData()
    }

    // With CACHE_EXPIRATION_DURATION_IN_HOUR at 0.5 the interval is 0.5 × 3600 = 1800 seconds, so
    // a call within 30 minutes of the last successful fetch can be answered from cached values
    // instead of the server.
    private fun fetchFirebaseRemoteConfigData() {
        // The fractional hour is converted to seconds before truncation
        val cacheExpiration: Long = (CACHE_EXPIRATION_DURATION_IN_HOUR * TimeUnit.HOURS.toSeconds(1)).toLong()

        // The value computed above is passed as the minimum fetch interval, so it controls caching.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpiration)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // addOnCompleteListener without an executor runs the callback on the main thread, so
        // listener notifications happen there too.
        firebaseRemoteConfig
            .fetchAndActivate()
            .addOnCompleteListener(mRemoteConfigListener)
    }

    /**
     * Parses the fetched and activated remote config and notifies the listeners
     * with the version schema of this app, or with an error.
     */
    private val mRemoteConfigListener = OnCompleteListener<Boolean> { task ->
        if (task.isSuccessful) {
            // Remote Config returns an empty string for a key with no value, and the next branch
            // turns that into an empty list.
            val remoteConfigString: String =
                firebaseRemoteConfig.getString(FIREBASE_REMOTE_CONFIG_KEY)
            val list: List<RemoteAppVersionSchema>
            // An empty list matches no entry, so this case ends in the not-found error below
            // rather than an invalid-JSON error.
            if (remoteConfigString.isEmpty()) {
                list= ArrayList<RemoteAppVersionSchema>()
                Log.e(TAG, "ERROR - getFirebaseRemoteConfigData() : Returned empty json!")
            } else {
                // Builds the runtime type List<RemoteAppVersionSchema> because generic arguments
                // are erased and Moshi needs the element type to build the adapter.
                val listType =
                    Types.newParameterizedType(
                        MutableList::class.java,
                        RemoteAppVersionSchema::class.java
                    )
                // A new Moshi instance is built on every completion; KotlinJsonAdapterFactory maps
                // JSON onto the Kotlin class by reflection.
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                val adapter: JsonAdapter<List<RemoteAppVersionSchema>> =
                    moshi.adapter(listType)
                // A JSON literal null or malformed JSON is reported to the listeners as an error.
                list= try {
                    adapter.fromJson(remoteConfigString)!!
                } catch (e: Exception) {
                    notifyOnError("Error! Invalid Json: ${e.message}")
                    // Leaves the callback so that no not-found or success notification follows the
                    // error.
                    return@OnCompleteListener
                }
            }

            val remoteAppVersionSchema =
                getSchoolAppVersionSchemaForThisBuild(list)

            // Null means no entry in the parsed list carried this app's name.
            if (remoteAppVersionSchema == null) {
                notifyOnError("Error! School not found in Json: $list")
            } else {
                notifyOnSuccess(remoteAppVersionSchema)
            }
        } else {
            val exception = task.exception
            // Falls back to an empty message when the task has no exception or the exception has
            // no message.
            val errorMessage: String = exception?.message ?: ""
            notifyOnError(errorMessage)

        }
    }


    private fun notifyOnSuccess(remoteAppVersionSchema: RemoteAppVersionSchema) {
        Log.i(TAG, "FetchRemoteAppsVersion() - Ended at ${Calendar.getInstance().time} -  Status: SUCCESS - Content: $remoteAppVersionSchema")
        for (listener in listeners) {
            listener.onFetchRemoteAppVersionSuccess(remoteAppVersionSchema)
        }
    }


    private fun notifyOnError(errorMessage: String) {
        Log.e(TAG, "FetchRemoteAppsVersion() - Ended at ${Calendar.getInstance().time} -  Status: ERROR - Message: $errorMessage")
        for (listener in listeners){
            listener.onFetchRemoteAppVersionFailed(errorMessage)
        }
    }



    // Returns the RemoteAppVersionSchema for this app or null if not found
    private fun getSchoolAppVersionSchemaForThisBuild(remoteAppVersionList: List<RemoteAppVersionSchema>) : RemoteAppVersionSchema?{
        // The loop never breaks, so when several entries share the app name the last one wins; for
        // example, if entries [a, b] both match, b is returned.
        var remoteAppVersionSchema: RemoteAppVersionSchema? = null
        for(it in remoteAppVersionList){
            if (it.appName=="comnicia") remoteAppVersionSchema = it
        }
        return remoteAppVersionSchema
    }

    companion object {

        private val TAG = "FetchRemoteAppsVers..."
        private const val CACHE_EXPIRATION_DURATION_IN_HOUR: Double = 0.5
        private const val FIREBASE_REMOTE_CONFIG_KEY = "android_release_apps_version"

        /**
         * Logs whether the Firebase registration token (IID_TOKEN) of a completed task was obtained.
         */
        private fun logRegistrationToken(task: Task<*>) {
            if (!task.isSuccessful) {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                return
            }
            Log.d(TAG, "Firebase IID_TOKEN received")
        }

    }
}
