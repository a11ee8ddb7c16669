/*
 * Abstract controller base for a ViewMvc type, with no members of its own.
 */
package com.draledex.module_presentation_base.controllers

import com.draledex.module_presentation_base.viewMvc.ViewMvc

abstract class BaseControllerMvc<ViewMvcType: ViewMvc> :
    ControllerMvc<ViewMvcType> {
}
