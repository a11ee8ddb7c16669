/*
 * Holds a stream resource's id, media URL, poster URL and thumbnails URL.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities

import com.draledex.belvonex.jwPlayerDataProvider.presentation.entities.JwPlayerDataConfig
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.JwPlayerMediaType

class JwPlayerStreamResourceResult(
    override val resourceId: String,
    override val resourceUrl: String,
    override val posterUrl: String,
    val thumbnailsUrl: String
): JwPlayerResourceResult {

    /**
     * Copies all three URLs into the config and tags it as a stream; resourceId stays on this
     * result and is not passed to the config.
     */
    override fun mapToConfig(): JwPlayerDataConfig {
        return JwPlayerDataConfig(
            resourceUrl = resourceUrl,
            posterUrl = posterUrl,
            thumbnailsUrl = thumbnailsUrl,
            mediaType = JwPlayerMediaType.STREAM
        )
    }
}
