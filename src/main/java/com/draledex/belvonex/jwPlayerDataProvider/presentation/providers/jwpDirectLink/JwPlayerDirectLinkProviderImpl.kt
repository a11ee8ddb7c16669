/*
 * Resolves a direct-link request to a URL by asking the factory for a requester and subscribing to
 * its single-value fetch on an IO thread. Subscribing triggers the loading notification, and the
 * emitted URL or error message is then forwarded to listeners. All listener callbacks and the
 * tracking of subscriptions are posted to the main looper through uiThread. destroy drops the
 * listeners and disposes the tracked subscriptions.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink

import android.os.Handler
import android.os.Looper

import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.entities.JwPlayerDirectLinkRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpDirectLink.requester.JwPlayerDirectLinkRequesterFactory
import com.draledex.module_features_base.observables.BaseObservable

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JwPlayerDirectLinkProviderImpl constructor(
    private val factory: JwPlayerDirectLinkRequesterFactory
): BaseObservable<JwPlayerDirectLinkProvider.Listener>(), JwPlayerDirectLinkProvider {

    private val compositeDisposable = CompositeDisposable()

    override fun getResourceUrl(jwpDLRequest: JwPlayerDirectLinkRequest) {

        // The method returns at once; the requester lookup and the subscription happen on the IO
        // dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            val requester = factory.getRequester(jwpDLRequest)
            // doOnSubscribe fires when subscribe runs below, so loading is posted before any
            // success or failure for this request, and the main looper delivers them in that
            // order.
            val request: Single<String> = requester.fetchResource().doOnSubscribe {
                onFetchLinkStart()
            }.subscribeOn(Schedulers.io())

            val responseDisposable: Disposable = request.subscribe(
                { value: String ->
                    onFetchLinkSuccess(value)
                },
                { throwable ->
                    onFetchLinkFailed(throwable.message ?: "")
                }
            )

            // Adding on the main thread keeps all use of compositeDisposable on one thread. If
            // destroy has already disposed the composite, RxJava disposes the added item
            // immediately.
            uiThread {
                compositeDisposable.add(
                    responseDisposable
                )
            }

        }
    }

    override fun destroy() {
        clearListeners()
        // Disposing ends the subscriptions added so far, so they deliver no further results.
        compositeDisposable.dispose()
    }

    private fun onFetchLinkSuccess(url: String) {
        notifySuccess(url)
    }

    private fun onFetchLinkStart() {
        notifyLoading()
    }

    private fun onFetchLinkFailed(message: String) {
        notifyFailure(message)
    }

    private fun notifySuccess(url: String) {
        uiThread {
            for (listener in listeners) {
                listener.onJwPlayerDirectLinkSuccess(url)
            }
        }
    }

    private fun notifyFailure(message: String) {
        uiThread {
            for (listener in listeners) {
                listener.onJwPlayerDirectLinkFailed(message)
            }
        }
    }

    private fun notifyLoading() {
        uiThread {
            for (listener in listeners) {
                listener.onJwPlayerDirectLinkLoading()
            }
        }
    }

    /**
     * Posts f to the main looper's queue and returns without waiting. Posts run in the order they
     * were made, even when called from the main thread.
     */
    fun uiThread(f: () -> Unit) {
        Handler(Looper.getMainLooper()).post { f() }
    }
}
