/*
 * Serves the remote version record either from the backend data source or from the local cache,
 * and passes results or errors on to its own listeners as domain RemoteAppVersion objects. It
 * subscribes to the server source at construction, so backend replies come back through the two
 * callbacks below. A successful reply is written to the cache before listeners are notified, and
 * that stored copy is what later non-refresh calls read back. Cache reads are synchronous, so
 * listeners are called before fetchRemoteAppVersion returns.
 */
package com.draledex.lib.ui.mainActivity.appUpdateChecker.data

import com.draledex.lib.ui.mainActivity.appUpdateChecker.data.cache.FetchRemoteAppsVersionCacheDataSource
import com.draledex.lib.ui.mainActivity.appUpdateChecker.data.remote.FetchRemoteAppsVersionServerDataSource
import com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.entity.RemoteAppVersionSchema
import com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.entity.transform
import com.draledex.lib.ui.mainActivity.appUpdateChecker.domain.RemoteAppVersionRepository
import com.draledex.module_features_base.observables.BaseObservable

class RemoteAppVersionRepositoryImpl(
    private val remoteDataSource: FetchRemoteAppsVersionServerDataSource,
    private val cacheDataSource: FetchRemoteAppsVersionCacheDataSource
)
    : BaseObservable<RemoteAppVersionRepository.Listener>(),
        RemoteAppVersionRepository, FetchRemoteAppsVersionServerDataSource.Listener {

    init {
        remoteDataSource.registerListener(this)
    }

    /**
     * A non-refresh call made before any successful backend fetch finds an empty cache and reports
     * a failure.
     */
    override fun fetchRemoteAppVersion(refresh: Boolean) {
        // if refresh is true we refresh the data from backend
        if(refresh) {
            remoteDataSource.fetchRemoteAppsVersion()
        } else {
            // otherwise from cache
            loadDataFromCache()
        }
    }

    /**
     * An empty cache is reported as a failure with a fixed message, not replaced by a default
     * record.
     */
    private fun loadDataFromCache() {
        val cacheValue = cacheDataSource.get()
        if(cacheValue != null) {
            listeners.forEach {
                it.onRemoteAppVersionFetched(cacheValue.transform())
            }
        } else {
            listeners.forEach {
                it.onRemoteAppVersionFailed("RemoteAppVersionRepositoryImpl - loadDataFromCache(): " +
                        "Error! no data found in cache.")
            }
        }
    }

    /*--------------------------------------------------------------------------------------------*/
    /* Remote App Version Server DataSource Implementation [START] */
    /*--------------------------------------------------------------------------------------------*/

    override fun onFetchRemoteAppVersionSuccess(remoteAppVersionSchema: RemoteAppVersionSchema) {
        // save the new data fetched from backend in cache
        cacheDataSource.put(remoteAppVersionSchema)

        listeners.forEach {
            it.onRemoteAppVersionFetched(remoteAppVersionSchema.transform())
        }
    }

    /**
     * A backend failure does not fall back to the cache; the message is passed on unchanged.
     */
    override fun onFetchRemoteAppVersionFailed(messageError: String) {
        listeners.forEach {
            it.onRemoteAppVersionFailed(messageError)
        }
    }

    /*--------------------------------------------------------------------------------------------*/
    /* Remote App Version Server DataSource Implementation [END] */
    /*--------------------------------------------------------------------------------------------*/
}
