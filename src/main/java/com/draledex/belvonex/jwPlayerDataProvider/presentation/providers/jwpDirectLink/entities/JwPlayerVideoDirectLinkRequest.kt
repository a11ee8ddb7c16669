/*
 * Video request pairing a resource id with the video height used when fetching.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities

data class JwPlayerVideoDirectLinkRequest(override val resourceId : String, val videoHeight : Int) :
        JwPlayerDirectLinkRequest
