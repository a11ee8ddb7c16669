/*
 * Domain value for one video source; videoHeight is filled from the schema's quality.
 */
package com.draledex.belvonex.jwPlayerDataProvider.domain

data class JwpVideoSource(
    val url: String,
    val videoHeight: Int
)
