/*
 * Contract for fetched resources: every result exposes id, media URL and poster URL, and builds
 * its own player config.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities

import com.draledex.belvonex.jwPlayerDataProvider.presentation.entities.JwPlayerDataConfig

interface JwPlayerResourceResult {
    val resourceId: String
    val resourceUrl: String
    val posterUrl: String

    fun mapToConfig(): JwPlayerDataConfig
}
