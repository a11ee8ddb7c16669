package com.draledex.belvonex.jwPlayerDataProvider.datasource.model

import com.squareup.moshi.Json

/**
 * The HLS stream of a resource; a missing "url" fails parsing of the whole response.
 */
data class JwpHlsSourceSchema(
    @Json(name = "url")
    val url: String
)
