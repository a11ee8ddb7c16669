/*
 * Resolves a resource request by taking a requester from the factory, subscribing to its fetch on
 * IO threads and turning the outcome into listener callbacks. Every callback is posted to the main
 * looper, so listeners are called on the main thread. Subscriptions are collected in one
 * CompositeDisposable. destroy disposes that composite and clears the listeners.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource

import android.os.Handler
import android.os.Looper
import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpResource
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceResult
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.requester.JwPlayerResourceRequester
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.requester.JwPlayerResourceRequesterFactory
import com.draledex.module_features_base.observables.BaseObservable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JwPlayerResourceProviderImpl(private val factory: JwPlayerResourceRequesterFactory) :
    BaseObservable<JwPlayerResourceProvider.Listener>(),
    JwPlayerResourceProvider {

    private val compositeDisposable = CompositeDisposable()

    override fun getResourceUrl(jwpResourceRequest: JwPlayerResourceRequest) {
        // The factory lookup and the subscription run off the calling thread, so this method
        // returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            val resourceRequester = factory.getRequester(jwpResourceRequest)
            // Loading is signalled when the subscription starts, before any result is emitted, so
            // listeners see it first. An error whose message is null reaches listeners as an empty
            // string.
            resourceRequester.fetchResource()
                .doOnSubscribe { onFetchResourceStart() }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { jwpResource ->
                        onFetchResourceSuccess(resourceRequester, jwpResource)
                    },
                    { throwable: Throwable ->
                        onFetchResourceFailed(throwable.message ?: "")
                    }
                )
                .also {
                    // The disposable is added on the main thread, where the callbacks also run. If
                    // destroy has already disposed the composite, RxJava disposes this
                    // subscription as soon as it is added.
                    uiThread {
                        compositeDisposable.add(it)
                    }
                }
        }
    }

    private fun onFetchResourceSuccess(
        requester: JwPlayerResourceRequester<out JwPlayerResourceRequest>,
        jwpResource: JwpResource,
    ) {
        val jwPlayerResourceResult = requester.getResourceResult(jwpResource)
        // A null result means the fetch succeeded but the requester mapped nothing from it. That
        // case goes to the not-found callback, not the failure callback.
        if (jwPlayerResourceResult == null) {
            notifyResourceNotFound(requester.resourceRequest)
        } else {
            notifySuccess(jwPlayerResourceResult)
        }
    }

    override fun destroy() {
        clearListeners()
        // Disposing cancels every subscription that has been added so far through the main-thread
        // add in getResourceUrl.
        compositeDisposable.dispose()
    }

    private fun onFetchResourceStart() {
        notifyLoading()
    }

    private fun onFetchResourceFailed(message: String) {
        notifyFailure(message)
    }

    private fun notifySuccess(result: JwPlayerResourceResult) {
        uiThread {
            listeners.forEach {
                it.onJwPlayerResourceSuccess(result)
            }
        }
    }

    private fun notifyFailure(message: String) {
        uiThread {
            listeners.forEach {
                it.onJwPlayerResourceFailed(message)
            }
        }
    }

    private fun notifyLoading() {
        uiThread {
            listeners.forEach {
                it.onJwPlayerResourceLoading()
            }
        }
    }

    private fun notifyResourceNotFound(jwpResourceRequest: JwPlayerResourceRequest) {
        uiThread {
            listeners.forEach {
                it.onJwPlayerResourceNotFound(jwpResourceRequest)
            }
        }
    }

    // Runs the given block on the main thread.
    fun uiThread(f: () -> Unit) {
        // A new Handler is made for each call. Posted blocks run in the order they were posted,
        // after the current main-thread work, even when this is called from the main thread.
        Handler(Looper.getMainLooper()).post { f() }
    }

}
