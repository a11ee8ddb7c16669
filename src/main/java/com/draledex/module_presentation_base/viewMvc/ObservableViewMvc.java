package com.draledex.module_presentation_base.viewMvc;

/**
 * A view layer that reports its events to registered listeners.
 */
public interface ObservableViewMvc<ListenerType> extends ViewMvc {

    void registerListener(ListenerType listener);

    void unregisterListener(ListenerType listener);

}
