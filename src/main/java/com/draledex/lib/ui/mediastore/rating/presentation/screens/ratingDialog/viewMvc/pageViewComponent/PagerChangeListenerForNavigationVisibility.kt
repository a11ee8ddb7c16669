/*
 * Sets the visibility and alpha of the rating dialog's previous, next and done buttons and its tab
 * strip as the ViewPager2 scrolls. Each onPageScrolled call checks the adapter's page count and
 * the scroll offset. With one page only the done button shows. During a swipe the controls fade in
 * proportion to the offset, and on a settled page its first, middle or last position sets a fixed
 * state. It keeps no state of its own beyond the views and adapter it was given.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.adapter.RatingViewPagerAdapterHelper

class PagerChangeListenerForNavigationVisibility : ViewPager2.OnPageChangeCallback {
    private val adapter: RatingViewPagerAdapterHelper
    private val previousButton: View
    private val nextButton: View
    private val doneButton: View
    private val tabLayout: TabLayout

    constructor(adapter: RatingViewPagerAdapterHelper, previousButton: View, nextButton: View, doneButton: View, tabLayout: TabLayout) : super() {
        this.adapter = adapter;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.doneButton = doneButton;
        this.tabLayout = tabLayout;
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // A single page needs no paging controls, so only the done button stays visible, whatever
        // the offset.
        if(adapter.getItemCount() == 1){
            nextButton.visibility = View.INVISIBLE;
            previousButton.visibility = View.INVISIBLE;
            doneButton.visibility = View.VISIBLE;
            tabLayout.visibility = View.INVISIBLE;
        }else if (positionOffset > 0f && positionOffset < 1){
            if(adapter.isFirstItem(position)){
                previousButton.visibility = View.VISIBLE;
                previousButton.alpha = positionOffset;
            }
            // Tests position + 1 because position is the page being left. Swiping toward the last
            // page at offset 0.25 gives the done button alpha 0.25 and the next button and tabs
            // alpha 0.75, so they cross-fade.
            if(adapter.isLastItem(position+1)){
                nextButton.visibility = View.VISIBLE;
                doneButton.visibility = View.VISIBLE;
                tabLayout.visibility = View.VISIBLE;
                doneButton.alpha = positionOffset;
                nextButton.alpha = 1 - positionOffset;
                tabLayout.alpha = 1 - positionOffset;
            }else{
                doneButton.visibility = View.INVISIBLE;
            }
        }else{
            if(adapter.isFirstItem(position)){
                previousButton.visibility = View.INVISIBLE;
                doneButton.visibility = View.INVISIBLE;
            }else if(adapter.isLastItem(position)){
                doneButton.visibility = View.VISIBLE;
                tabLayout.visibility = View.INVISIBLE;
                nextButton.visibility = View.INVISIBLE;
            }else{
                doneButton.visibility = View.INVISIBLE;
                nextButton.visibility = View.VISIBLE;
                previousButton.visibility = View.VISIBLE;
                tabLayout.visibility = View.VISIBLE;
            }
        }
    }
}
