/*
 * Turns a video request into a playable result. fetchResource loads the resource by its id through
 * the use case, and getResourceResult then picks the tallest video source whose height fits the
 * requested quality range, together with the widest poster. If no source fits, it logs an error
 * and returns null instead of a result.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.requester

import android.util.Log

import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpResource
import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpVideoSource
import com.draledex.belvonex.jwPlayerDataProvider.domain.VideoUtils
import com.draledex.belvonex.jwPlayerDataProvider.domain.usecase.FetchJwPlayerResourceUseCase
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceResult
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerVideoResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerVideoResourceResult

import io.reactivex.Single

class JwPlayerVideoResourceRequester(
    override val resourceRequest: JwPlayerVideoResourceRequest,
    private val fetchJwPlayerResourceUseCase: FetchJwPlayerResourceUseCase
) : JwPlayerResourceRequester<JwPlayerVideoResourceRequest> {

    override fun fetchResource(): Single<JwpResource> {
        return fetchJwPlayerResourceUseCase.fetch(resourceId = resourceRequest.resourceId)
    }

    override fun getResourceResult(jwpResource: JwpResource): JwPlayerResourceResult? {
        val videoResource = jwpResource.videoSources.getVideoResourceByQualityType(
            videoQualityType = resourceRequest.videoQuality
        )
        // The poster with the largest imageWidth wins; an empty poster list gives null here, and
        // the URL then falls back to an empty string.
        val imagePoster = jwpResource.imagePosters.maxByOrNull { it.imageWidth }
        val posterUrl = imagePoster?.url ?: ""

        return if (videoResource == null) {
            Log.e("JwPlayerVideoResourceRe", "getResourceResult() - ERROR: VideoSource in ${resourceRequest.videoQuality.name} not found!")
            null
        } else {
            JwPlayerVideoResourceResult(
                resourceId = resourceRequest.resourceId,
                resourceUrl = videoResource.url,
                posterUrl = posterUrl,
                thumbnailsUrl = jwpResource.thumbnailsUrl,
                videoHeight = videoResource.videoHeight
            )
        }
    }

    /**
     * Sorting by height, tallest first, makes find return the tallest source inside the inclusive
     * min..max range; for example, with heights 1080, 720 and 480 and a range of 480..720, it
     * picks 720.
     */
    private fun List<JwpVideoSource>.getVideoResourceByQualityType(
        videoQualityType: VideoUtils.VideoQualityType
    ): JwpVideoSource? =
        this.sortedByDescending { it.videoHeight }
            .find { it.videoHeight >= videoQualityType.minHeightSize && it.videoHeight <= videoQualityType.maxHeightSize }
}
