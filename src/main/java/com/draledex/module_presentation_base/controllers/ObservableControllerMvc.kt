/*
 * Joins a controller with an Observable of its listener type. Listener is an empty marker for
 * listener interfaces.
 */
package com.draledex.module_presentation_base.controllers

import com.draledex.module_features_base.observables.Observable
import com.draledex.module_presentation_base.viewMvc.ViewMvc

interface ObservableControllerMvc<ViewMvcType: ViewMvc, ListenerType: ObservableControllerMvc.Listener>
    : ControllerMvc<ViewMvcType>, Observable<ListenerType> {

    interface Listener { }
}
