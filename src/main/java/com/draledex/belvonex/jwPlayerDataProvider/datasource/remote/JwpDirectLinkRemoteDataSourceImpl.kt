/*
 * Builds the download and stream URLs for a resource and hands them to JwPlayerResourceApi, with
 * the stored token as the Authorization header. Each endpoint is a format string that takes the
 * resource id and is then appended to baseUrl.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.remote

import com.draledex.belvonex.jwPlayerDataProvider.data.datasource.JwpDirectLinkRemoteDataSource
import com.draledex.belvonex.jwPlayerDataProvider.datasource.model.JwpDownloadLinkSchema

import io.reactivex.Single

internal class JwpDirectLinkRemoteDataSourceImpl(
    private val api: JwPlayerResourceApi,
    private val baseUrl: String,
    private val downloadLinkEndPoint: String,
    private val streamLinkEndPoint: String,
    private val token: String
) : JwpDirectLinkRemoteDataSource{
    /**
     * For example, baseUrl "b/" with endpoint "r/%s/dl" and id "7" gives "b/r/7/dl", and the
     * schema goes along as the body.
     */
    override fun getDownLoadLink(
        resourceId: String, jwpDownloadLinkSchema: JwpDownloadLinkSchema
    ): Single<String> =
        api.fetchJwpDownloadLink(
            baseUrl + String.format(downloadLinkEndPoint, resourceId), jwpDownloadLinkSchema, token)

    /**
     * Uses the same URL rule with streamLinkEndPoint and sends no body.
     */
    override fun getStreamLink(resourceId: String): Single<String> =
            api.fetchHlsLink(baseUrl + String.format(streamLinkEndPoint, resourceId), token)

}
