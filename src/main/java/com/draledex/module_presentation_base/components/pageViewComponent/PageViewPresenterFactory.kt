package com.draledex.module_presentation_base.components.pageViewComponent

// Interface that defines what a page view presenter factory must have
interface PageViewPresenterFactory<in DataType, PageEventsType : PageEvents> {
    /**
     * Called once for each page view that is created, with the view type as the id.
     */
    fun createPageViewPresenter(pageTypeId: Int): PageViewPresenter<DataType, PageEventsType>

    val typeCount: Int
}
