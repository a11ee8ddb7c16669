/*
 * Declares how back-press listeners are registered and unregistered; the dispatching itself is
 * left to implementations.
 */
package com.draledex.module_presentation_base.controllers;

public interface BackPressDispatcher {

    public void registerBackPressedListener(BackPressedListener listener);

    public void unregisterBackPressedListener(BackPressedListener listener);

}
