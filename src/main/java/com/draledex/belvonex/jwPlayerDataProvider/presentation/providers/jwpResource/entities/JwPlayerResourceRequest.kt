/*
 * Common type for resource requests; each carries the id to fetch.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities

interface JwPlayerResourceRequest {
    val resourceId: String
}
