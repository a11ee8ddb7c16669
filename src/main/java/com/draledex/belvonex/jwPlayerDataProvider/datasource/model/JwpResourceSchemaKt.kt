/*
 * Builds the domain resource from a response schema, mapping each nested item with its own mapper,
 * wrapping the single HLS source in a list and adding the caller's resource id.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.model

import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpResource

fun JwpResourceSchema.mapToDomain(resourceId: String): JwpResource {
	val streamSource = listOf(hlsSource.mapToDomain())
	
	val videosSources = videosSources.map { it.mapToDomain() }
	val audiosSources = audiosSources.map { it.mapToDomain() }
	val imageStills = images.map { it.mapToDomain() }
	// Uses the first track of kind thumbnails, and if none matches, thumbnailsUrl becomes an empty
	// string.
	val imageThumbnail: String = this.tracks.firstOrNull { it.kind == "thumbnails" }?.url ?: ""
	
	return JwpResource(
				resourceId = resourceId,
				mediaId = this.mediaId,
				streamSources = streamSource,
				videoSources = videosSources,
				audioSources = audiosSources,
				imagePosters = imageStills,
				thumbnailsUrl = imageThumbnail
	)
}
