/*
 * The contract between a screen host and its controller: the host binds the ViewMvc and the view's
 * LifecycleOwner, then forwards its lifecycle callbacks, back presses and instance-state bundles.
 */
package com.draledex.module_presentation_base.controllers

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.draledex.module_presentation_base.viewMvc.ViewMvc

/**
 * A controller driven by its host's lifecycle and bound to one ViewMvc type.
 */
interface ControllerMvc<ViewMvcType : ViewMvc> {

    fun bindViewMvc(viewMvc: ViewMvcType)

    fun bindViewLifeCycleOwner(viewLifecycleOwner: LifecycleOwner)

    fun onStart()

    fun onStop()

    fun onResume()

    fun onDestroy()

    /**
     * Returns true when the controller handled the back press.
     */
    fun onBackPressed(): Boolean

    fun onSaveInstanceState(bundle: Bundle)

    fun onRestoreInstanceState(bundle: Bundle)
}
