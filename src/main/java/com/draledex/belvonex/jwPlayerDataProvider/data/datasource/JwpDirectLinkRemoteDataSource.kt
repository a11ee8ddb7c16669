/*
 * Remote contract for obtaining URLs, where download links take a schema naming the media type and
 * stream links take only the resource id.
 */
package com.draledex.belvonex.jwPlayerDataProvider.data.datasource

import com.draledex.belvonex.jwPlayerDataProvider.datasource.model.JwpDownloadLinkSchema
import io.reactivex.Single

interface JwpDirectLinkRemoteDataSource {
	fun getDownLoadLink(resourceId: String, jwpDownloadLinkSchema: JwpDownloadLinkSchema):Single<String>
	
	fun getStreamLink(resourceId: String):Single<String>
}
