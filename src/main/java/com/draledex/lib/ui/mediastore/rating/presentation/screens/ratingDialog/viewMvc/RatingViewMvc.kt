/*
 * Declares the rating dialog's view contract. Listener objects observe it and receive
 * RatingNavigation callbacks, while the view also takes the page component's rating events itself.
 * Callers bind the rating LiveData, drive its initialize, release and destroy steps, and forward
 * back presses and instance-state saving and restoring to it.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.controller.RatingNavigation
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.RatingPageViewComponent
import com.draledex.module_presentation_base.livedata.Data
import com.draledex.module_presentation_base.viewMvc.ObservableViewMvc

/**
 * Interface of the rating view MVC,
 * which will manage all the user interactions and display the content.
 */
interface RatingViewMvc : ObservableViewMvc<RatingViewMvc.Listener>,
    RatingPageViewComponent.RatingListener {

    /*
        INTERFACES
     */
    interface Listener : RatingNavigation

    /*
        ACTIONS
     */
    fun bindData(data: MutableLiveData<Data<RatingModule>>)

    fun initialize()

    fun release()

    fun destroy()

    fun onBackPressed(): Boolean

    fun onSaveInstanceState(outState: Bundle)

    fun onRestoreInstanceState(savedInstanceState: Bundle)
}
