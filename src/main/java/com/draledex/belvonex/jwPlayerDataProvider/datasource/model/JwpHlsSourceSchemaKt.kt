/*
 * Converts the HLS source schema into a stream source by copying its url.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.model

import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpStreamSource

fun JwpHlsSourceSchema.mapToDomain(): JwpStreamSource {
	return JwpStreamSource(
				url = this.url
	)
}
