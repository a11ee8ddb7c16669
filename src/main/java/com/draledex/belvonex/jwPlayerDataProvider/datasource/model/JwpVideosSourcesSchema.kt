/*
 * Moshi schema for one video source, read from the JSON keys url and quality.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.model

import com.squareup.moshi.Json

data class JwpVideosSourcesSchema(
    @Json(name = "url")
    val url: String,
    @Json(name = "quality")
    val quality: Int
)
