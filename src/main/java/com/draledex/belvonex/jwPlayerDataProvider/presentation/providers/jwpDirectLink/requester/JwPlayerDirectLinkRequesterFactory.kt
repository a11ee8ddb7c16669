/*
 * Turns a request into the matching requester by checking the request's runtime class. Each
 * requester it builds gets the one use case this factory holds, and callers then call
 * fetchResource on it.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.requester

import com.draledex.belvonex.jwPlayerDataProvider.domain.usecase.FetchJwPlayerDirectLinkUseCase
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerAudioDirectLinkRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerDirectLinkRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerStreamDirectLinkRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerVideoDirectLinkRequest

class JwPlayerDirectLinkRequesterFactory(
        private val fetchJwPlayerDirectLinkUseCase: FetchJwPlayerDirectLinkUseCase) {
    /**
     * The out projection lets one return type cover requesters typed on different request classes,
     * since the interface is invariant in its type parameter.
     */
    fun getRequester(resourceRequest: JwPlayerDirectLinkRequest) :
            JwPlayerDirectLinkRequester<out JwPlayerDirectLinkRequest> {
        // Each is check smart-casts the request to its concrete type for the constructor. The
        // three classes are unrelated, so branch order does not matter.
        when(resourceRequest) {
            is JwPlayerVideoDirectLinkRequest -> {
                return JwPlayerVideoDirectLinkRequester(resourceRequest,fetchJwPlayerDirectLinkUseCase)
            }
            is JwPlayerAudioDirectLinkRequest -> {
                return JwPlayerAudioDirectLinkRequester(resourceRequest, fetchJwPlayerDirectLinkUseCase)
            }
            is JwPlayerStreamDirectLinkRequest -> {
                return JwPlayerStreamDirectLinkRequester(resourceRequest, fetchJwPlayerDirectLinkUseCase)
            }
            else -> {
                // The request interface is not sealed, so any other implementation fails here at
                // run time; a new request type also needs a branch above.
                throw RuntimeException("JwPlayerDirectLinkRequesterFactory - getRequester() : Unknown JwPlayerResourceRequest class type")
            }
        }
    }
}
