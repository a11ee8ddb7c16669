/*
 * An image entry read by Moshi from JSON, holding its url and width.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.model

import com.squareup.moshi.Json

data class JwpImagesSchema(
			@field:Json(name = "url") val url: String,
			@field:Json(name = "width") val width: Int,
)
