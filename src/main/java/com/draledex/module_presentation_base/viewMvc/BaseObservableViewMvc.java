package com.draledex.module_presentation_base.viewMvc;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A [BaseViewMvc] that keeps its listeners in a concurrent set, so they can be added or removed
 * while another thread iterates over them.
 */
public abstract class BaseObservableViewMvc<ListenerType> extends BaseViewMvc
        implements ObservableViewMvc<ListenerType> {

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
