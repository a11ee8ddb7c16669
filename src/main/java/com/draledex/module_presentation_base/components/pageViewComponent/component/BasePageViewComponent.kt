/*
 * Builds a paged screen on a ViewPager2. Subclasses supply the pager, the page list and the
 * page-event listener adapter, and initView wires them to the shared ViewPagerAdapter. Bound data
 * goes to that adapter. A saved page index is read from the Bundle in onRestoreInstanceState and
 * applied only when initView runs, so a restore must come before initialize. Back presses step
 * back one page until the first page, and destroy clears the data, the adapter and the pager
 * views.
 */
package com.draledex.module_presentation_base.components.pageViewComponent.component

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.draledex.module_presentation_base.components.pageViewComponent.PageEvents
import com.draledex.module_presentation_base.components.pageViewComponent.PageTypes
import com.draledex.module_presentation_base.components.pageViewComponent.adapters.ViewPagerAdapter
import com.draledex.module_presentation_base.extensions.setCurrentItem
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc

abstract class BasePageViewComponent<DataType, PageEventsType : PageEvents, PageType: PageTypes, ComponentListener: BasePageViewComponent.Listener>(
    protected open val mAdapter: ViewPagerAdapter<DataType, PageEventsType>
) : BaseObservableViewMvc<ComponentListener>(), PageViewComponent<DataType, PageType, ComponentListener> {

    companion object {
        /**
         * Bundle key for the pager's current index, written in onSaveInstanceState and read in
         * onRestoreInstanceState.
         */
        private const val BUNDLE_ARG_PAGE_POSITION = "BUNDLE_ARG_PAGE_POSITION"
        
        /**
         * Durations passed to the setCurrentItem extension; backward moves use the shorter one.
         */
        private const val DURATION_BACKWARD = 300L
        private const val DURATION_FORWARD = 450L
    }

    protected var mData: DataType? = null
    /**
     * Defaults to 0 (first page) and is read only in initView, so a restore after initialize does
     * not move the pager.
     */
    private var mSavedPosition: Int = 0

    override fun bindData(data: DataType) {
        mData = data
        mAdapter.setData(data)
    }

    override fun initialize() {
        initView(pages)
    }

    override fun destroy() {
        mData = null
        mAdapter.destroy()
        mPager.removeAllViews()
    }

    /**
     * On the first page the result is !allowedToQuit: with true the caller may quit (false), with
     * false the press is consumed (true). On any other page it goes back one page and always
     * reports the press as handled.
     */
    override fun onBackPressed(allowedToQuit: Boolean): Boolean {
        if(mPager.currentItem == 0)
            return !allowedToQuit

        goToPreviousPage()
        return true
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        with(bundle) {
            putInt(BUNDLE_ARG_PAGE_POSITION, mPager.currentItem)
        }
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        with(bundle) {
            if(containsKey(BUNDLE_ARG_PAGE_POSITION))
                mSavedPosition = getInt(BUNDLE_ARG_PAGE_POSITION)
        }
    }

    override fun release() { }

    // region helper methods
    protected open fun initView(pages: List<PageType>){
        mAdapter.setListener(mListenerAdapter)
        mPager.adapter = mAdapter

        // Page ids are added in list order, so a pager index equals the page's index in pages.
        pages.forEach {
            mAdapter.addPage(it.id)
        }

        // Jumps to the restored index without animation, so the first page shown is the saved one.
        mPager.setCurrentItem(mSavedPosition, false)
    }

    /**
     * onBackPressed calls this only when the current item is above 0.
     */
    protected open fun goToPreviousPage() {
        mPager.setCurrentItem(
            item = (mPager.currentItem - 1),
            duration = DURATION_BACKWARD
        )
    }

    protected open fun goToNextPage() {
        mPager.setCurrentItem(
            item = (mPager.currentItem + 1),
            duration = DURATION_FORWARD
        )
    }

    /**
     * The duration follows the direction: going from 2 to 4 uses DURATION_FORWARD, and going to 1
     * or staying on 2 uses DURATION_BACKWARD.
     */
    protected fun goToPage(index: Int) {
        mPager.setCurrentItem(
            item = index,
            duration = if(mPager.currentItem < index) DURATION_FORWARD else DURATION_BACKWARD
        )
    }

    /**
     * These three are read inside initView, so they must be ready before initialize is called.
     */
    protected abstract val pages: List<PageType>
    protected abstract val mListenerAdapter: PageEventsType
    protected abstract val mPager: ViewPager2

    // endregion

    interface Listener: PageViewComponent.Listener {
        fun onTerminateClicked()
    }
}
