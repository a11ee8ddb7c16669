/*
 * Fetches project attendance through the API and converts the response into the domain model.
 */
package com.draledex.lib.ui.assiduityTracking.datasource.remote

import com.draledex.lib.ui.assiduityTracking.data.datasource.AssiduityTrackingRemoteDataSource
import com.draledex.lib.ui.assiduityTracking.datasource.model.mapToDomain
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectAssiduity
import io.reactivex.Single

class AssiduityTrackingRemoteDataSourceImpl(
    private val api: AssiduityTrackingApi,
    private val baseUrl: String,
    private val endPoint: String,
    private val token: String
) : AssiduityTrackingRemoteDataSource {
    /**
     * Base URL and endpoint are joined by plain concatenation, and the token is sent unaltered as
     * the Authorization header; request errors pass through map untouched.
     */
    override fun get(): Single<ProjectAssiduity> = api[baseUrl + endPoint, token].map { it.mapToDomain() }
}
