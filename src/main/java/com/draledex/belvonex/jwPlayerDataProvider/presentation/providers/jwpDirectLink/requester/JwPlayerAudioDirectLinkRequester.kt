/*
 * Adapts an audio request to the requester interface. The factory builds it with the shared use
 * case, and fetchResource passes only the resource id on to the use case.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.requester

import com.draledex.belvonex.jwPlayerDataProvider.domain.usecase.FetchJwPlayerDirectLinkUseCase
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerAudioDirectLinkRequest
import io.reactivex.Single

class JwPlayerAudioDirectLinkRequester(
        override val directLinkRequest: JwPlayerAudioDirectLinkRequest,
        private val fetchUseCase: FetchJwPlayerDirectLinkUseCase) :
        JwPlayerDirectLinkRequester<JwPlayerAudioDirectLinkRequest> {
    /**
     * Each call asks the use case again, and nothing is cached here.
     */
    override fun fetchResource(): Single<String> =
            fetchUseCase.fetchJwpAudioUrl(directLinkRequest.resourceId)
}
