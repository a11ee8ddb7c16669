/*
 * Maps each of three URL requests for a resource id onto the remote data source: audio and video
 * become download-link calls described by a schema, and streams use a separate stream-link call.
 */
package com.draledex.belvonex.jwPlayerDataProvider.data

import com.draledex.belvonex.jwPlayerDataProvider.data.datasource.JwpDirectLinkRemoteDataSource
import com.draledex.belvonex.jwPlayerDataProvider.datasource.model.JwpDownloadLinkSchema
import com.draledex.belvonex.jwPlayerDataProvider.domain.repo.JwPlayerDirectLinkRepository
import io.reactivex.Single

internal class JwPlayerDirectLinkRepositoryImpl(private val remoteDataSource: JwpDirectLinkRemoteDataSource) : JwPlayerDirectLinkRepository {
	override fun getAudioUrl(resourceId: String): Single<String> {
		return remoteDataSource.getDownLoadLink(resourceId, JwpDownloadLinkSchema(type = "audio"))
	}
	
	override fun getVideoUrl(resourceId: String, width: Int): Single<String> {
		// The requested width travels as videoQuality, while the audio request leaves it at its
		// null default.
		return remoteDataSource.getDownLoadLink(resourceId, JwpDownloadLinkSchema(type = "video", videoQuality = width))
	}
	
	override fun getStreamUrl(resourceId: String): Single<String> {
		return remoteDataSource.getStreamLink(resourceId)
	}
}
