/*
 * Domain value for one poster image: its URL and its image width.
 */
package com.draledex.belvonex.jwPlayerDataProvider.domain

data class JwpImagePosterSource(
    val url: String,
    val imageWidth: Int
)
