/*
 * Domain form of one audio file: just its URL, with no JSON annotations.
 */
package com.draledex.belvonex.jwPlayerDataProvider.domain

data class JwpAudioSource(
    val url: String
)
