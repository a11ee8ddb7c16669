/*
 * Contract for one request type: fetchResource loads the raw JwpResource, and getResourceResult
 * converts it into a typed result, or null when that is not possible.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.requester

import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpResource
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceResult

import io.reactivex.Single

interface JwPlayerResourceRequester<requestType: JwPlayerResourceRequest> {
    val resourceRequest: requestType

    fun fetchResource(): Single<JwpResource>
    /**
     * Implementations may return null; the audio requester does so when the resource has no audio
     * source.
     */
    fun getResourceResult(jwpResource: JwpResource): JwPlayerResourceResult?
}
