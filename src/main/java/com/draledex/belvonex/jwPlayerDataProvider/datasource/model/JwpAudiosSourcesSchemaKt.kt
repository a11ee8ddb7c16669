/*
 * Converts an audio source schema into its domain form by copying the url.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.model

import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpAudioSource

fun JwpAudiosSourcesSchema.mapToDomain(): JwpAudioSource {
	return JwpAudioSource(
				url = this.url
	)
}
