/*
 * Defines an asynchronous resource lookup. Callers register a Listener and call getResourceUrl.
 * Because the method returns nothing, the outcome arrives only through one of the listener
 * callbacks.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource

import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.JwPlayerProvider
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceResult

interface JwPlayerResourceProvider :
    JwPlayerProvider<JwPlayerResourceProvider.Listener> {

    interface Listener: JwPlayerProvider.Listener {
        fun onJwPlayerResourceSuccess(result: JwPlayerResourceResult)
        fun onJwPlayerResourceFailed(message: String)
        /**
         * The lookup finished but produced no result. This is reported apart from a failure, and
         * the original request is handed back.
         */
        fun onJwPlayerResourceNotFound(jwpResourceRequest: JwPlayerResourceRequest)
        fun onJwPlayerResourceLoading()
    }

    fun getResourceUrl(jwpResourceRequest: JwPlayerResourceRequest)
}
