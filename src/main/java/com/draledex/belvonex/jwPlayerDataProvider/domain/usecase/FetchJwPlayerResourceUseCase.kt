/*
 * Passes a resource-id lookup unchanged to the injected resource repository, so the returned
 * Single carries its result or error as is.
 */
package com.draledex.belvonex.jwPlayerDataProvider.domain.usecase

import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpResource
import com.draledex.belvonex.jwPlayerDataProvider.domain.repo.JwPlayerResourceRepository
import io.reactivex.Single

class FetchJwPlayerResourceUseCase(private val repository: JwPlayerResourceRepository) {

    fun fetch(resourceId: String): Single<JwpResource> {
        return repository.get(resourceId)
    }

}
