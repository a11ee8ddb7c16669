/*
 * Shape of a resource response read by Moshi: a media id, image and track lists, one HLS source,
 * and video and audio source lists, all declared non-null.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.model

import com.squareup.moshi.Json

data class JwpResourceSchema(
			@field:Json(name = "mediaId") val mediaId: String,
			@field:Json(name = "images") val images: List<JwpImagesSchema>,
			@field:Json(name = "tracks") val tracks: List<JwpTracksSchema>,
			@field:Json(name = "hlsSource") val hlsSource: JwpHlsSourceSchema,
			@field:Json(name = "videosSources") val videosSources: List<JwpVideosSourcesSchema>,
			@field:Json(name = "audiosSources") val audiosSources: List<JwpAudiosSourcesSchema>,
)
