/*
 * Builds a stream result from a fetched resource: the media URL comes from the first stream
 * source, the poster from the widest image poster, and the thumbnails URL straight from the
 * resource.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.requester

import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpResource
import com.draledex.belvonex.jwPlayerDataProvider.domain.usecase.FetchJwPlayerResourceUseCase
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceResult
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerStreamResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerStreamResourceResult

import io.reactivex.Single

class JwPlayerStreamResourceRequester(
    override val resourceRequest: JwPlayerStreamResourceRequest,
    private val fetchJwPlayerResourceUseCase: FetchJwPlayerResourceUseCase
): JwPlayerResourceRequester<JwPlayerStreamResourceRequest> {

    override fun fetchResource(): Single<JwpResource> {
        return fetchJwPlayerResourceUseCase.fetch(resourceRequest.resourceId)
    }

    override fun getResourceResult(jwpResource: JwpResource): JwPlayerResourceResult {
        // The widest poster wins; for example, widths 480 and 1920 select the 1920 one, and with
        // no posters the URL falls back to an empty string.
        val poster = jwpResource.imagePosters.maxByOrNull {
            it.imageWidth
        }?.url ?: ""

        return JwPlayerStreamResourceResult(
            resourceId = resourceRequest.resourceId,
            resourceUrl = jwpResource.streamSources.first().url,
            posterUrl = poster,
            thumbnailsUrl = jwpResource.thumbnailsUrl
        )
    }
}
