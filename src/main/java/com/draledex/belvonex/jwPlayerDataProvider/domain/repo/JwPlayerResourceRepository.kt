/*
 * Looks up one JwpResource by its id, delivered as an RxJava Single.
 */
package com.draledex.belvonex.jwPlayerDataProvider.domain.repo

import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpResource
import io.reactivex.Single

interface JwPlayerResourceRepository {

    fun get(resourceId: String): Single<JwpResource>
}
