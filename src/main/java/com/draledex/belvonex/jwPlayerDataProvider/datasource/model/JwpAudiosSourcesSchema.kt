package com.draledex.belvonex.jwPlayerDataProvider.datasource.model

import com.squareup.moshi.Json

/**
 * One audio file of a resource; a missing "url" fails parsing of the whole response.
 */
data class JwpAudiosSourcesSchema(
    @Json(name = "url")
    val url: String
)
