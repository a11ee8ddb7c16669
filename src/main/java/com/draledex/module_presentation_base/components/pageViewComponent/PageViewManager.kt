package com.draledex.module_presentation_base.components.pageViewComponent

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Keys every presenter by its page type id, so at most one live presenter exists per page type.
 * All calls address a page through that id, not through its position.
 */
interface PageViewManager<in DataType, PageEventsType : PageEvents> {
    // Add listener that will be used as the main listener in the app
    fun setListener(listener: PageEventsType?);
    // Init the page view with the specific view MVC by pageTypeId and returns the tracked PageViewMvc
    fun initPageView(pageTypeId: Int, layoutInflater: LayoutInflater, container: ViewGroup): PageViewMvc<out PageEvents>
    // Append the data to the view by bindData() function
    fun bindData(data: DataType, pageTypeId: Int)
    // Returns total number of pages in the system
    fun getCount(): Int
    // Called when the page view is being attached to view tree(and window ref)
    fun onPageAttachedToWindow(pageTypeId: Int, dataObject: Any?)
    // Called when the page view is being dettached to view tree(and window ref)
    fun onPageDetachedFromWindow(pageTypeId: Int)
    // Called when the page is being destroyed from the view pager(not related to data)
    fun onRemovedPage(pageTypeId: Int)
    // Called when view page is being destroyed
    fun onDestroy()
}
