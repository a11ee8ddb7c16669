/*
 * Turns a JwPlayer document into the direct-link request type that matches its media type. A video
 * request carries the resource id and the document's video height, while audio and stream requests
 * carry only the resource id.
 */
package com.draledex.lib.services.downloads

import com.draledex.lib.data.provider.downloadableDocument.JwPlayerDownloadableDocument
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.JwPlayerMediaType
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerAudioDirectLinkRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerDirectLinkRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerStreamDirectLinkRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerVideoDirectLinkRequest

class JwPlayerDirectLinkRequestFactory {
    fun get(doc: JwPlayerDownloadableDocument): JwPlayerDirectLinkRequest {
        // Any media type other than VIDEO, AUDIO or STREAM throws a RuntimeException, so callers
        // must only pass documents whose media type is set to one of these three.
        return when(doc.mJwPlayerMediaType) {
            JwPlayerMediaType.VIDEO -> JwPlayerVideoDirectLinkRequest(doc.mJwPlayerResourceId, doc.mJwPlayerVideoHeight)
            JwPlayerMediaType.AUDIO -> JwPlayerAudioDirectLinkRequest(doc.mJwPlayerResourceId)
            JwPlayerMediaType.STREAM -> JwPlayerStreamDirectLinkRequest(doc.mJwPlayerResourceId)

            else -> throw RuntimeException("JwPlayerDirectLinkRequestFactory - get(): ERROR: Unknown downloadableDocument TYPE!")
        }
    }
}
