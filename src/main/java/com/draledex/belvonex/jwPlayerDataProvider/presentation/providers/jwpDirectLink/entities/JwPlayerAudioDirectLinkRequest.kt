/*
 * Audio request that carries only a resource id and goes to the audio requester.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities

data class JwPlayerAudioDirectLinkRequest(override val resourceId : String) :
        JwPlayerDirectLinkRequest
