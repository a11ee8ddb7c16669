/*
 * Contract for rating dialog controllers: a controller keeps an optional listener, registers and
 * unregisters from observers, and asks that listener to close the dialog.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.controller

import com.draledex.module_presentation_base.controllers.ControllerMvc
import com.draledex.module_presentation_base.viewMvc.ViewMvc

interface RatingController<ViewMvcType : ViewMvc, ListenerType : RatingController.Listener> : ControllerMvc<ViewMvcType> {

    interface Listener {
        fun onCloseDialogRequested()
    }

    fun setListener(listener : ListenerType?)
    fun registerToObservers()
    fun unregisterFromObservers()
    fun closeRatingDialog()
}
