/*
 * Request for an audio resource, identified only by its resource id.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities

class JwPlayerAudioResourceRequest(
    override val resourceId: String
) : JwPlayerResourceRequest
