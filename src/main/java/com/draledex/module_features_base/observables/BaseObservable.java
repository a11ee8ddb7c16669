/*
 * Base for observables that follow their own sources only while they have listeners.
 * registerListener and unregisterListener turn the set's change between empty and non-empty into
 * calls to registerToObservables and unregisterFromObservables, which subclasses override.
 * Subclasses notify through getListeners.
 */
package com.draledex.module_features_base.observables;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the registered listeners in a concurrent set, so they can be added or removed while
 * another thread iterates over them.
 */
public abstract class BaseObservable<ListenerType> implements Observable<ListenerType> {

    /**
     * A set view of a ConcurrentHashMap, so adding the same listener twice keeps a single entry.
     */
    private final Set<ListenerType> mListeners =
            Collections.newSetFromMap(new ConcurrentHashMap<>(1));

    @Override
    public void registerListener(ListenerType listener) {
        // Subscribes to observables only when the first listener arrives.
        if (mListeners.isEmpty()) {
            registerToObservables();
        }
        mListeners.add(listener);
    }

    @Override
    public void unregisterListener(ListenerType listener) {
        mListeners.remove(listener);
        // Unsubscribes when the last listener leaves.
        if (mListeners.isEmpty()) {
            unregisterFromObservables();
        }
    }

    /**
     * Does not call unregisterFromObservables, so subscriptions stay active after clearing.
     */
    public void clearListeners() {
        mListeners.clear();
    }

    /**
     * Empty hooks; a subclass overrides them to start and stop its own subscriptions.
     */
    public void registerToObservables() {
    }

    public void unregisterFromObservables() {
    }

    /**
     * Read-only view over the live set, not a copy.
     */
    protected Set<ListenerType> getListeners() {
        return Collections.unmodifiableSet(mListeners);
    }
}
