/*
 * Sits between a bound InternalRulesViewMvc and its own listeners. It forwards saved-state calls
 * to the view and turns the view's accept click into onInternalRulesAccepted on every registered
 * listener. bindViewMvc must run before any state or registration call, because viewMvc is
 * lateinit and reading it unset throws.
 */
package com.draledex.lib.ui.internalRules.presentation

import android.os.Bundle
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc

class InternalRulesController : BaseObservableViewMvc<InternalRulesController.Listener>(), InternalRulesViewMvc.Listener {

    interface Listener {
        fun onInternalRulesAccepted()
    }

    /**
     * View MVC
     */
    private lateinit var viewMvc: InternalRulesViewMvc

    fun onStart() {}

    fun onResume() {}

    fun onStop() {}

    fun onDestroy() {}

    fun onSaveInstanceState(outState: Bundle) {
        viewMvc.onSaveInstanceState(outState)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        viewMvc.onRestoreInstanceState(savedInstanceState)
    }

    fun bindViewMvc(viewMvc: InternalRulesViewMvc) {
        this.viewMvc = viewMvc
    }

    override fun registerToObservables() {
        super.registerToObservables()
        viewMvc.registerListener(this)
    }

    override fun unregisterFromObservables() {
        super.unregisterFromObservables()
        viewMvc.unregisterListener(this)
    }

    /**
     * Loops over the listeners held by the base class; if none are registered, the click is
     * dropped.
     */
    override fun onClickOnAccept() {
        for (l in listeners) {
            l.onInternalRulesAccepted()
        }
    }
}
