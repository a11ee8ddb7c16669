/*
 * Declares a single back-press callback that returns a boolean, the type that BackPressDispatcher
 * registers and unregisters.
 */
package com.draledex.module_presentation_base.controllers;

public interface BackPressedListener {

    public boolean onBackPressed();

}
