/*
 * Request for a video resource: its id plus a VideoUtils.VideoQualityType value.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities

import com.draledex.belvonex.jwPlayerDataProvider.domain.VideoUtils

class JwPlayerVideoResourceRequest(
    override val resourceId: String,
    val videoQuality: VideoUtils.VideoQualityType
) : JwPlayerResourceRequest
