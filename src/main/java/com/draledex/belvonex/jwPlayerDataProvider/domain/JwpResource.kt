/*
 * Domain view of one resource: its ids, separate stream, video and audio source lists, poster
 * images and a thumbnails URL.
 */
package com.draledex.belvonex.jwPlayerDataProvider.domain

data class JwpResource(
    val resourceId: String,
    val mediaId: String,
    val streamSources: List<JwpStreamSource>,
    val videoSources: List<JwpVideoSource>,
    val audioSources : List<JwpAudioSource>,
    val imagePosters: List<JwpImagePosterSource>,
    val thumbnailsUrl: String
)
