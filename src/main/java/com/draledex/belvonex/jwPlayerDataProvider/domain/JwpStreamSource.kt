/*
 * Domain form of a stream source: a URL with no JSON annotations.
 */
package com.draledex.belvonex.jwPlayerDataProvider.domain

data class JwpStreamSource(
    val url: String
)
