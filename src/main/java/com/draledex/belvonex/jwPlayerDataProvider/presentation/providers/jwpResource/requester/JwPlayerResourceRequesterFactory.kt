/*
 * Picks the requester implementation that matches the runtime class of a resource request and
 * hands each one the shared fetch use case. Only the audio requester also receives the Context,
 * since it writes a poster file; the video and stream requesters need just the use case and the
 * request.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.requester

import android.content.Context

import com.draledex.belvonex.jwPlayerDataProvider.domain.usecase.FetchJwPlayerResourceUseCase
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerAudioResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerStreamResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerVideoResourceRequest

class JwPlayerResourceRequesterFactory(
    private val fetchJwPlayerResourceUseCase: FetchJwPlayerResourceUseCase,
    private val context: Context
) {
    /**
     * The out projection lets callers read resourceRequest as the base type, but the concrete
     * request type is not known statically.
     */
    fun getRequester(resourceRequest: JwPlayerResourceRequest): JwPlayerResourceRequester<out JwPlayerResourceRequest> {
        // Each branch smart-casts the request to its concrete class; these classes are final and
        // unrelated, so the order of the branches does not change the outcome.
        return when (resourceRequest) {
            is JwPlayerVideoResourceRequest -> {
                JwPlayerVideoResourceRequester(
                    resourceRequest = resourceRequest,
                    fetchJwPlayerResourceUseCase = fetchJwPlayerResourceUseCase
                )
            }
            is JwPlayerAudioResourceRequest -> {
                JwPlayerAudioResourceRequester(
                    resourceRequest = resourceRequest,
                    fetchJwPlayerResourceUseCase = fetchJwPlayerResourceUseCase,
                    context = context
                )
            }
            is JwPlayerStreamResourceRequest -> {
                JwPlayerStreamResourceRequester(
                    resourceRequest = resourceRequest,
                    fetchJwPlayerResourceUseCase = fetchJwPlayerResourceUseCase
                )
            }
            else -> {
                // Any other JwPlayerResourceRequest implementation ends here with a
                // RuntimeException.
                throw RuntimeException("JwPlayerResourceRequesterFactory - getRequester() : " +
                        "Unknown JwPlayerResourceRequest class type")
            }
        }
    }
}
