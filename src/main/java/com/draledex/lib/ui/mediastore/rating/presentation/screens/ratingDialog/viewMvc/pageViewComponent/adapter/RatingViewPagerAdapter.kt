/*
 * Binds the generic ViewPagerAdapter to rating pages, whose data is a
 * MutableLiveData<Data<RatingModule>> and whose events are RatingPageEvents, and adds the position
 * queries of RatingViewPagerAdapterHelper. It stays abstract and leaves those queries to
 * subclasses, while getItemCount is inherited from ViewPagerAdapter.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.adapter

import android.view.LayoutInflater

import androidx.lifecycle.MutableLiveData

import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.RatingPageEvents
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewManager
import com.draledex.module_presentation_base.components.pageViewComponent.adapters.ViewPagerAdapter
import com.draledex.module_presentation_base.livedata.Data

/**
 * The in-projection lets a page manager typed for any supertype of the page data be passed in.
 */
abstract class RatingViewPagerAdapter(
    layoutInflater: LayoutInflater,
    pageManager: PageViewManager<in MutableLiveData<Data<RatingModule>>, RatingPageEvents>
) :
    ViewPagerAdapter<MutableLiveData<Data<RatingModule>>, RatingPageEvents>(
        layoutInflater,
        pageManager
    ), RatingViewPagerAdapterHelper
