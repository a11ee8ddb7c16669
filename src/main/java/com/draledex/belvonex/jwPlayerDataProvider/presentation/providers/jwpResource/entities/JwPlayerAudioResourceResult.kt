/*
 * Holds an audio resource's id, playable URL and poster URL, and converts them into a
 * JwPlayerDataConfig tagged as audio.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities

import com.draledex.belvonex.jwPlayerDataProvider.presentation.entities.JwPlayerDataConfig
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.JwPlayerMediaType

class JwPlayerAudioResourceResult(
    override val resourceId: String,
    override val resourceUrl: String,
    override val posterUrl: String
): JwPlayerResourceResult {

    /**
     * Audio has no thumbnails, so the config gets an empty thumbnailsUrl instead of a value from
     * this result; resourceId is not passed on.
     */
    override fun mapToConfig(): JwPlayerDataConfig {
        return JwPlayerDataConfig(
            resourceUrl = resourceUrl,
            posterUrl = posterUrl,
            thumbnailsUrl = "",
            mediaType = JwPlayerMediaType.AUDIO
        )
    }
}
