/*
 * Converts an image schema into a poster source, copying url and carrying width over as
 * imageWidth.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.model

import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpImagePosterSource

fun JwpImagesSchema.mapToDomain(): JwpImagePosterSource {
	return JwpImagePosterSource(
				url = this.url,
				imageWidth = this.width
	)
}
