/*
 * Serves project assiduity from the cache or, when refresh is true, fetches it remotely, saves it
 * to the cache and emits what the save returns. A failed cache read becomes an object with two
 * empty lists, while remote or save failures still reach the subscriber.
 */
package com.draledex.lib.ui.assiduityTracking.data

import com.draledex.lib.ui.assiduityTracking.data.datasource.AssiduityTrackingCacheDataSource
import com.draledex.lib.ui.assiduityTracking.data.datasource.AssiduityTrackingRemoteDataSource
import com.draledex.lib.ui.assiduityTracking.domain.AssiduityTrackingRepository
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectAssiduity
import io.reactivex.Single

class AssiduityTrackingRepositoryImpl(
    private val remoteDataSource: AssiduityTrackingRemoteDataSource,
    private val cacheDataSource: AssiduityTrackingCacheDataSource,
) : AssiduityTrackingRepository {

    override fun get(refresh: Boolean): Single<ProjectAssiduity> {
        return if (refresh) {
            fetchAndCacheData()
        } else {
            cacheDataSource.get()
                .onErrorReturnItem(emptyList())
        }
    }

    override fun get(projectId: Int, refresh: Boolean): Single<ProjectAssiduity> {
        return if (refresh) {
            fetchAndCacheData(projectId)
        } else {
            cacheDataSource.get(projectId)
                .onErrorReturnItem(emptyList())
        }
    }

    /**
     * Built anew on each call, so no caller shares one mutable fallback.
     */
    private fun emptyList() = ProjectAssiduity(
        mutableListOf(), mutableListOf()
    )

    private fun fetchAndCacheData(): Single<ProjectAssiduity> {
        return remoteDataSource.get()
            .flatMap { cacheDataSource.set(it) }
    }

    private fun fetchAndCacheData(projectId: Int): Single<ProjectAssiduity> {
        // Refresh the whole cache first, then read the requested project back from it
        return remoteDataSource.get()
            .flatMap { cacheDataSource.set(it) }
            .flatMap {
                // Re-read through the project filter, so the result holds only projectId's
                // entries, not the whole saved set.
                cacheDataSource.get(projectId)
            }
    }
}
