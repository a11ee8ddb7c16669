/*
 * Answers the page-position queries with plain comparisons against the inherited itemCount,
 * treating positions as zero-based.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.adapter

import android.view.LayoutInflater

import androidx.lifecycle.MutableLiveData

import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.RatingPageEvents
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewManager
import com.draledex.module_presentation_base.livedata.Data

class RatingViewPagerAdapterImpl(
    layoutInflater: LayoutInflater,
    pageManager: PageViewManager<in MutableLiveData<Data<RatingModule>>, RatingPageEvents>
) : RatingViewPagerAdapter(layoutInflater, pageManager) {
    override fun isLastItem(position: Int): Boolean {
        // With 4 pages only position 3 returns true, so this is the exact opposite of hasNextItem
        // for positions 0 to 3.
        return itemCount - 1 == position
    }

    /**
     * Compares against itemCount - 1. With 4 pages, positions 0 to 2 return true and the last
     * page, position 3, returns false.
     */
    override fun hasNextItem(position: Int): Boolean {
        return position < itemCount - 1
    }

    override fun hasPreviousItem(position: Int): Boolean {
        // Opposite of isFirstItem: position 0 gives false and any higher position gives true.
        return position > 0
    }

    override fun isFirstItem(position: Int): Boolean {
        return position == 0
    }
}
