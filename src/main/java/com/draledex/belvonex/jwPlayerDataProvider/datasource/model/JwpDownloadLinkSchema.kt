/*
 * Request body for a download link, serialized by Moshi, in which videoQuality defaults to null.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.model

import com.squareup.moshi.Json

data class JwpDownloadLinkSchema(
			@field:Json(name = "type") val type: String,
			@field:Json(name = "videoQuality") val videoQuality: Int? = null,
)
