/*
 * Adapts a stream request to the requester interface. The factory supplies the shared use case,
 * and fetchResource passes only the resource id to its stream call.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.requester

import com.draledex.belvonex.jwPlayerDataProvider.domain.usecase.FetchJwPlayerDirectLinkUseCase
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerStreamDirectLinkRequest
import io.reactivex.Single

class JwPlayerStreamDirectLinkRequester(
        override val directLinkRequest: JwPlayerStreamDirectLinkRequest,
        private val fetchUseCase: FetchJwPlayerDirectLinkUseCase) :
        JwPlayerDirectLinkRequester<JwPlayerStreamDirectLinkRequest> {
    /**
     * The use case is asked again on every call.
     */
    override fun fetchResource(): Single<String> =
            fetchUseCase.fetchJwpStreamUrl(directLinkRequest.resourceId)
}
