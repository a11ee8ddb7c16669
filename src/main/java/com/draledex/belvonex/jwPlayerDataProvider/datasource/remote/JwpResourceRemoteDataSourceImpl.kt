/*
 * Fetches one resource's schema from baseUrl plus the formatted endpoint, using token for
 * authorization, and maps it to the domain JwpResource.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.remote

import com.draledex.belvonex.jwPlayerDataProvider.data.datasource.JwpResourceRemoteDataSource
import com.draledex.belvonex.jwPlayerDataProvider.datasource.model.mapToDomain
import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpResource

import io.reactivex.Single

internal class JwpResourceRemoteDataSourceImpl (
    private val api: JwPlayerResourceApi,
    private val baseUrl: String,
    private val endPoint: String,
    private val token: String
) : JwpResourceRemoteDataSource{
    /**
     * The requested id is passed into mapToDomain, so the result carries that id. A failed request
     * reaches the subscriber as an error, and the mapping is skipped.
     */
    override fun get(resourceId: String): Single<JwpResource> {
        return api.fetchJwpResource(
            baseUrl + String.format(endPoint, resourceId),
            token
        ).map { it.mapToDomain(resourceId) }
    }
}
