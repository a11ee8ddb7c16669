package com.draledex.module_presentation_base.components.pageViewComponent

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Creates presenters through the factory and fans lifecycle and data events out to them by page
 * type id.
 */
class PageViewManagerImpl<in DataType, PageEventsType : PageEvents>(
        private val mPageViewPresenterFactory: PageViewPresenterFactory<DataType, PageEventsType>
)
    : PageViewManager<DataType, PageEventsType> {
    /**
     * Only pages that have been created appear here, so an unknown id makes every lookup below a
     * no-op.
     */
    private val mPagePresenters = HashMap<Int, PageViewPresenter<DataType, PageEventsType>>(0);
    private var mListener: PageEventsType? = null;

    override fun setListener(listener: PageEventsType?) {
        // Assign listener for future page view and init all already created pages with the listener
        mListener = listener
        // Clears first so a listener set earlier is not left registered alongside the new one.
        // Passing null leaves every page with no listener.
        for (pagePresenter in mPagePresenters.values) {
            pagePresenter.clearListeners()
            if (listener != null)
                pagePresenter.registerListener(listener)
        }
    }

    /**
     * A second call with the same id replaces the stored presenter. The earlier one is neither
     * detached nor destroyed here.
     */
    override fun initPageView(pageTypeId: Int, layoutInflater: LayoutInflater, container: ViewGroup): PageViewMvc<out PageEvents> {
        // Create a page view presenter with specific page view mvc
        val pageViewPresenter: PageViewPresenter<DataType, PageEventsType> = mPageViewPresenterFactory.createPageViewPresenter(pageTypeId)
        // If there's already a listener set, register it
        if (mListener != null)
            pageViewPresenter.registerListener(mListener!!);
        // Store page presenter in a dictionary to notify use about events from mvc
        mPagePresenters[pageTypeId] = pageViewPresenter
        // Init page view with specific view mvc related to handled pageTypeId event
        return pageViewPresenter.initViewMvc(layoutInflater, container)
    }

    override fun bindData(data: DataType, pageTypeId: Int) {
        // Bind data to mvc by the pageTypeId attached to it
        mPagePresenters[pageTypeId]?.bindData(data)
    }


    override fun getCount(): Int {
        // Counts created presenters, not pages the adapter plans to show.
        return mPagePresenters.size
    }

    override fun onPageAttachedToWindow(pageTypeId: Int, dataObject: Any?) {
        mPagePresenters[pageTypeId]?.onAttached(dataObject)
    }

    override fun onPageDetachedFromWindow(pageTypeId: Int) {
        mPagePresenters[pageTypeId]?.onDetached()
    }

    /**
     * Detaches before destroying so the presenter sees the same order as a normal window detach.
     * It is then dropped, so later calls for this id do nothing.
     */
    override fun onRemovedPage(pageTypeId: Int) {
        mPagePresenters[pageTypeId]?.onDetached()
        mPagePresenters[pageTypeId]?.destroy()
        mPagePresenters.remove(pageTypeId)
    }

    override fun onDestroy() {
        for (pagePresenterItem in mPagePresenters.values) {
            pagePresenterItem.clearListeners()
            pagePresenterItem.destroy()
        }
        mPagePresenters.clear()
    }


    companion object {
        private const val TAG: String = "PageViewManager"
    }
}
