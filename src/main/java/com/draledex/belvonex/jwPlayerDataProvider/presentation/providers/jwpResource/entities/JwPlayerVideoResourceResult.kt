/*
 * Holds a video resource's id, media URL, poster, thumbnails and height, and maps them to a
 * video-tagged player config.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities

import com.draledex.belvonex.jwPlayerDataProvider.presentation.entities.JwPlayerDataConfig
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.JwPlayerMediaType

class JwPlayerVideoResourceResult(
    override val resourceId: String,
    override val resourceUrl: String,
    override val posterUrl: String,
    val thumbnailsUrl: String,
    val videoHeight: Int
): JwPlayerResourceResult {

    /**
     * Only the three URLs reach the config; resourceId and videoHeight remain readable on this
     * result alone.
     */
    override fun mapToConfig(): JwPlayerDataConfig {
        return JwPlayerDataConfig(
            resourceUrl = resourceUrl,
            posterUrl = posterUrl,
            thumbnailsUrl = thumbnailsUrl,
            mediaType = JwPlayerMediaType.VIDEO
        )
    }
}
