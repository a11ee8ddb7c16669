/*
 * Keeps a concurrent set of listeners and subscribes to upstream sources only while the set is
 * non-empty. The first registration calls registerToObservables and removing the last one calls
 * unregisterFromObservables. Subclasses override these two hooks.
 */
package com.draledex.module_presentation_base.controllers

import com.draledex.module_presentation_base.viewMvc.ViewMvc
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

abstract class BaseObservableControllerMvc<ViewMvcType: ViewMvc, ListenerType: ObservableControllerMvc.Listener>
    : BaseControllerMvc<ViewMvcType>(), ObservableControllerMvc<ViewMvcType, ListenerType> {

    /**
     * A set view over a ConcurrentHashMap, so listeners can be iterated while others are added or
     * removed.
     */
    private val mListeners: MutableSet<ListenerType> =
        Collections.newSetFromMap(ConcurrentHashMap(1))

    protected val listeners: Set<ListenerType>
        get() = Collections.unmodifiableSet(mListeners)

    override fun registerListener(listener: ListenerType) {
        // Checked before adding, so a second listener does not subscribe again.
        if(mListeners.size == 0)
            registerToObservables()

        mListeners.add(listener)
    }

    override fun unregisterListener(listener: ListenerType) {
        mListeners.remove(listener)
        if(mListeners.size == 0)
            unregisterFromObservables()
    }

    /**
     * Does not call unregisterFromObservables, so the next registerListener subscribes again.
     */
    fun clearListeners(){
        mListeners.clear()
    }

    open fun registerToObservables() { }
    open fun unregisterFromObservables() { }
}
