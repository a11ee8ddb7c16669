/*
 * A track entry read by Moshi, whose kind the mapper uses to find thumbnails.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.model

import com.squareup.moshi.Json

data class JwpTracksSchema(
			@field:Json(name = "kind") val kind: String,
			@field:Json(name = "url") val url: String,
)
