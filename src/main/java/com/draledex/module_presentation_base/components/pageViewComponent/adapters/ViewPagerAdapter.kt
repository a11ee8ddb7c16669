package com.draledex.module_presentation_base.components.pageViewComponent.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.collection.set
import androidx.recyclerview.widget.RecyclerView

import com.draledex.module_presentation_base.components.pageViewComponent.PageEvents
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewManager
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewMvc

/**
 * ViewPager adapter class, which handle the views usign the PageViewManager.
 * It's managing full automatic functionality of initiating pages and binding the data to those pages.
 * Easy way to save time when using ViewPagers in app.
 *
 */
abstract class ViewPagerAdapter<in DataType, PageEventsType : PageEvents>(
        private val mLayoutInflater: LayoutInflater,
        pageManager: PageViewManager<DataType, PageEventsType>
) : RecyclerView.Adapter<ViewPagerHolder<PageViewMvc<out PageEvents>>>() {
    private val mPageManager: PageViewManager<DataType, PageEventsType> = pageManager;
    private var mData: DataType? = null;
    /**
     * Position-to-type list. The type id doubles as the RecyclerView view type and as the
     * manager's key, so each page type should appear at most once.
     */
    private val mPositionToPageTypeId = ArrayList<Int>()
    /**
     * Optional extra object per page type id, handed to the page when it is attached.
     */
    private val mDataObjects: SparseArrayCompat<Any?> = SparseArrayCompat();

    /**
     * The view type is the page type id, so the manager creates one presenter for each holder it
     * inflates.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerHolder<PageViewMvc<out PageEvents>> {
        // Create page view from the PageViewManager, the PageViewManager will create the presenter & view mvc
        val pageViewMvc = mPageManager.initPageView(viewType, mLayoutInflater, parent);
        val viewPagerHolderMvc: ViewPagerHolder<PageViewMvc<out PageEvents>> = ViewPagerHolder(pageViewMvc);
        return viewPagerHolderMvc;
    }

    override fun onBindViewHolder(holder: ViewPagerHolder<PageViewMvc<out PageEvents>>, position: Int) {
        // Until setData is called, pages are shown without data. The same shared object goes to
        // every page.
        if (mData != null) { // Bind the data of the page object by page Type id which is the holder itemViewType
            mPageManager.bindData(mData!!, holder.itemViewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return mPositionToPageTypeId[position]
    }

    override fun getItemCount(): Int {
        return mPositionToPageTypeId.size
    }

    /**
     * Looks up the data object by page type id; it stays null if none was set for that id.
     */
    override fun onViewAttachedToWindow(holder: ViewPagerHolder<PageViewMvc<out PageEvents>>) {
        super.onViewAttachedToWindow(holder)
        // No data needed to the dataObject of the page view, can be null, when using onPageAttached in the mvc.
        mPageManager.onPageAttachedToWindow(holder.itemViewType, mDataObjects.get(holder.itemViewType,null))
    }

    /**
     * The manager is told before super, the reverse of the attach order.
     */
    override fun onViewDetachedFromWindow(holder: ViewPagerHolder<PageViewMvc<out PageEvents>>) {
        mPageManager.onPageDetachedFromWindow(holder.itemViewType)
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Manually set listener to the view pager in order to get the receive events from the view mvc
     */
    fun setListener(listener: PageEventsType) {
        mPageManager.setListener(listener);
    }

    /**
     * Manually set data to the view pager in order to bind it to the view mvc
     */
    fun setData(data: DataType) {
        // Every visible page is rebound with the new data.
        mData = data
        notifyDataSetChanged()
    }

    /**
     * Stores the object only. Without refresh, the page sees it at its next attach.
     */
    fun setDataObject(pageTypeId: Int, dataObject: Any?, refresh: Boolean = false) {
        mDataObjects[pageTypeId] = dataObject;
        if (refresh) {
            val position = mPositionToPageTypeId.indexOf(pageTypeId)
            if (position >= 0)
                notifyItemChanged(position)
        }
    }

    fun addPage(pageTypeId: Int) {
        addPage(itemCount, pageTypeId);
    }

    /**
     * Position must lie in 0..itemCount, as ArrayList.add requires.
     */
    fun addPage(position: Int, pageTypeId: Int) {
        mPositionToPageTypeId.add(position, pageTypeId);
        notifyItemInserted(position);
    }

    fun removePage(position: Int) {
        // Positions outside the list are ignored rather than thrown.
        if (position >= itemCount)
            return;

        if (itemCount <= 0)
            return

        val itemViewTypeToRemove = mPositionToPageTypeId[position]
        doRemoveItem(itemViewTypeToRemove)
        notifyItemRemoved(position)
    }

    fun clearPages() {
        if (itemCount <= 0)
            return

        // Walks backwards so the list can shrink during the loop without skipping entries.
        for (index in mPositionToPageTypeId.size - 1 downTo 0) {
            val itemViewTypeToRemove = mPositionToPageTypeId[index]
            doRemoveItem(itemViewTypeToRemove)
        }
        notifyDataSetChanged();
    }

    /**
     * Presenters are destroyed through the manager, but RecyclerView is not notified here.
     */
    fun destroy() {
        mData = null;
        mPageManager.onDestroy()
        mDataObjects.clear();
        mPositionToPageTypeId.clear()
    }

    private fun doRemoveItem(itemViewTypeToRemove: Int) {
        mPageManager.onRemovedPage(itemViewTypeToRemove)
        mPositionToPageTypeId.remove(itemViewTypeToRemove)
        mDataObjects.remove(itemViewTypeToRemove)
    }
}
