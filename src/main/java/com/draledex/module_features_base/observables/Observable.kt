/*
 * The contract BaseObservable implements: add or remove one listener of the given type.
 */
package com.draledex.module_features_base.observables

/**
 * Something listeners of ListenerType can subscribe to and unsubscribe from.
 */
interface Observable<ListenerType> {

    fun registerListener(listener: ListenerType)

    fun unregisterListener(listener: ListenerType)
}
