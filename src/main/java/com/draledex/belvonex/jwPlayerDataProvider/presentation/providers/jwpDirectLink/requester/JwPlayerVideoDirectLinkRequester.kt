/*
 * Adapts a video request to the requester interface. Unlike the audio and stream requesters,
 * fetchResource passes the video height along with the resource id to the use case.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.requester

import com.draledex.belvonex.jwPlayerDataProvider.domain.usecase.FetchJwPlayerDirectLinkUseCase
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerVideoDirectLinkRequest
import io.reactivex.Single

class JwPlayerVideoDirectLinkRequester(
        override val directLinkRequest: JwPlayerVideoDirectLinkRequest,
        private val fetchUseCase: FetchJwPlayerDirectLinkUseCase) :
        JwPlayerDirectLinkRequester<JwPlayerVideoDirectLinkRequest> {
    /**
     * The height is passed on as given, with no range check here.
     */
    override fun fetchResource(): Single<String> =
            fetchUseCase.fetchJwpVideoUrl(directLinkRequest.resourceId,directLinkRequest.videoHeight)
}
