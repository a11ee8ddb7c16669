/*
 * A provider that turns a direct-link request into a resource URL asynchronously. It reports
 * loading, then either success with the URL or failure with a message, to its registered
 * listeners.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink

import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.JwPlayerProvider
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerDirectLinkRequest

interface JwPlayerDirectLinkProvider: JwPlayerProvider<JwPlayerDirectLinkProvider.Listener> {

    interface Listener: JwPlayerProvider.Listener {
        fun onJwPlayerDirectLinkSuccess(url: String)
        fun onJwPlayerDirectLinkFailed(message: String)
        fun onJwPlayerDirectLinkLoading()
    }

    /**
     * Returns nothing; the outcome reaches callers only through the Listener callbacks.
     */
    fun getResourceUrl(jwpDLRequest: JwPlayerDirectLinkRequest)

}
