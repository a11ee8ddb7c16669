/*
 * Fetches a resource description by handing the id straight to the remote data source and
 * returning its Single unchanged, so any error or mapping happens there.
 */
package com.draledex.belvonex.jwPlayerDataProvider.data

import com.draledex.belvonex.jwPlayerDataProvider.data.datasource.JwpResourceRemoteDataSource
import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpResource
import com.draledex.belvonex.jwPlayerDataProvider.domain.repo.JwPlayerResourceRepository
import io.reactivex.Single

internal class JwPlayerResourceRepositoryImpl(private val remoteDataSource: JwpResourceRemoteDataSource) : JwPlayerResourceRepository {
	override fun get(resourceId: String): Single<JwpResource> {
		return remoteDataSource.get(resourceId)
	}
}
