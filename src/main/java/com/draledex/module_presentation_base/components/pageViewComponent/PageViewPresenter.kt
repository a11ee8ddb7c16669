package com.draledex.module_presentation_base.components.pageViewComponent

import android.view.LayoutInflater
import android.view.ViewGroup

import com.draledex.module_features_base.observables.Observable

// Interface that defines what functionality any Page view presenter that is attached to page must have
interface PageViewPresenter<in DataType, PageEventsType : PageEvents>
    : Observable<PageEventsType> {
    /**
     * Receives the whole shared data object; each presenter picks out its own part.
     */
    fun bindData(data: DataType);

    fun initViewMvc(layoutInflater: LayoutInflater, container: ViewGroup): PageViewMvc<out PageEvents>

    /**
     * The data object may be null when none was set for this page.
     */
    fun onAttached(dataObject: Any?)

    fun onDetached()

    fun destroy()

    fun clearListeners()
}
