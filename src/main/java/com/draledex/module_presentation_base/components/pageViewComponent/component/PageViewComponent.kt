/*
 * Contract for a paged view component: callers bind data, initialize it, forward back presses and
 * state save/restore, then release and destroy it.
 */
package com.draledex.module_presentation_base.components.pageViewComponent.component

import android.os.Bundle
import com.draledex.module_presentation_base.components.pageViewComponent.PageTypes
import com.draledex.module_presentation_base.viewMvc.ObservableViewMvc

interface PageViewComponent<DataType, PageType: PageTypes, ListenerType: PageViewComponent.Listener>
    : ObservableViewMvc<ListenerType> {

    fun bindData(data: DataType)
    fun initialize()
    fun release()
    fun destroy()
    /**
     * Returns true when the component consumed the back press, false when the caller may handle
     * it.
     */
    fun onBackPressed(allowedToQuit: Boolean): Boolean
    fun onSaveInstanceState(bundle: Bundle)
    fun onRestoreInstanceState(bundle: Bundle)

    interface Listener { }
}
