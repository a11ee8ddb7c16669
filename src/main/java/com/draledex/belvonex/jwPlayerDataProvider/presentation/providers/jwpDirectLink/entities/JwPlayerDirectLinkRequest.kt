/*
 * Common request type; the factory picks a requester by its concrete class.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities

interface JwPlayerDirectLinkRequest {
    val resourceId : String
}
