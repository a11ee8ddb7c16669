/*
 * Stream request that carries only a resource id and goes to the stream requester.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities

data class JwPlayerStreamDirectLinkRequest(override val resourceId : String) :
        JwPlayerDirectLinkRequest
