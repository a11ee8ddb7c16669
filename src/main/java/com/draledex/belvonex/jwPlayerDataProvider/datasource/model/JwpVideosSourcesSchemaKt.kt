/*
 * Maps a parsed video source to the domain type, passing quality on as videoHeight.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.model

import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpVideoSource

fun JwpVideosSourcesSchema.mapToDomain(): JwpVideoSource {
    return JwpVideoSource(this.url, this.quality)
}
