/*
 * A base contract for providers that keep listeners of a given type and release them in destroy.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers

import com.draledex.module_features_base.observables.Observable

interface JwPlayerProvider<ListenerType: JwPlayerProvider.Listener>: Observable<ListenerType> {
    interface Listener
    fun destroy()
}
