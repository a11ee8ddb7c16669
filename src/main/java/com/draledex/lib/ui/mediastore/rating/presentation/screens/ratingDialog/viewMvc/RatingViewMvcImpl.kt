/*
 * Wraps a single RatingPageViewComponent. The component's root view becomes this view's root, and
 * bind, lifecycle and instance-state calls go straight through to it. Once registerToObservables
 * has run, the component's rating events reach this object and are re-broadcast to every
 * registered Listener. The terminate click is reported as onDoneButtonClick, and back presses the
 * component does not handle are reported as a cancel.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.RatingPageViewComponent
import com.draledex.module_presentation_base.livedata.Data
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc

/**
 * Class used to display the rating page view component and forward its events to the listeners.
 */
class RatingViewMvcImpl(
    private val mPageViewComponent: RatingPageViewComponent
) : BaseObservableViewMvc<RatingViewMvc.Listener>(), RatingViewMvc,
    RatingPageViewComponent.RatingListener {

    /*
        BLOCKS
     */
    init {
        // Connect root page view view component to the root view
        rootView = mPageViewComponent.rootView
    }

    /*
        FUNCTIONS
     */
    override fun bindData(data: MutableLiveData<Data<RatingModule>>) {
        mPageViewComponent.bindData(data)
    }

    override fun initialize() {
        mPageViewComponent.initialize()
    }

    override fun release() {
        mPageViewComponent.release()
    }

    override fun destroy() {
        mPageViewComponent.destroy()
    }

    override fun onBackPressed(): Boolean {
        // The component gets the back press first; each listener is told onCancelButtonClick only
        // when the component returns false.
        if (!mPageViewComponent.onBackPressed(true)) {
            // Close the page
            for (listener: RatingViewMvc.Listener in listeners) {
                listener.onCancelButtonClick()
            }
        }
        // Returns true on both paths, so the caller always sees the back press as handled.
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mPageViewComponent.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        mPageViewComponent.onRestoreInstanceState(savedInstanceState)
    }

    override fun registerToObservables() {
        super.registerToObservables()
        // This registration routes the component's scroll and terminate events into the forwarding
        // methods below; without it, no listener would hear them.
        mPageViewComponent.registerListener(this)
    }

    override fun unregisterFromObservables() {
        super.unregisterFromObservables()
        // Mirrors registerToObservables so the component stops calling this object after
        // unregistration.
        mPageViewComponent.unregisterListener(this)
    }

    override fun onSatisfactionScrolled() {
        for (listener: RatingViewMvc.Listener in listeners) {
            listener.onSatisfactionScrolled()
        }
    }

    override fun onDifficultyScrolled() {
        for (listener: RatingViewMvc.Listener in listeners) {
            listener.onDifficultyScrolled()
        }
    }

    override fun onDurationScrolled() {
        for (listener: RatingViewMvc.Listener in listeners) {
            listener.onDurationScrolled()
        }
    }

    override fun onCommentScrolled() {
        for (listener: RatingViewMvc.Listener in listeners) {
            listener.onCommentScrolled()
        }
    }

    /**
     * The page's terminate event reaches listeners under the navigation name onDoneButtonClick.
     */
    override fun onTerminateClicked() {
        for (listener : RatingViewMvc.Listener in listeners) {
            listener.onDoneButtonClick()
        }
    }
}
