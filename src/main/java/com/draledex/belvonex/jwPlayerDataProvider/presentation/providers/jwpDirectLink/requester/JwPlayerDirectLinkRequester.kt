/*
 * Contract the factory returns: a requester keeps its typed request, and fetchResource returns its
 * result as an RxJava Single of String.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.requester

import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerDirectLinkRequest
import io.reactivex.Single

interface JwPlayerDirectLinkRequester<requestType : JwPlayerDirectLinkRequest> {
    fun fetchResource() : Single<String>
    val directLinkRequest : requestType
}
