/*
 * Remote contract that yields one resource description, as a Single, for a given resource id.
 */
package com.draledex.belvonex.jwPlayerDataProvider.data.datasource

import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpResource
import io.reactivex.Single

interface JwpResourceRemoteDataSource {
	fun get(resourceId: String): Single<JwpResource>
}
