/*
 * Request for a stream resource, identified only by its resource id.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities

class JwPlayerStreamResourceRequest(
    override val resourceId: String
) : JwPlayerResourceRequest
