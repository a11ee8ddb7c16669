/*
 * Presents the duration page of a paged rating view. The time spent is shown as one total of
 * minutes but stored as separate hours and minutes. The view is created once through the resolver
 * and reused, with this presenter as its listener. Each change reports hours and minutes back,
 * which are written into the bound LiveData object and forwarded to this presenter's own
 * listeners.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.presenters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.UserDurationRating
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.DurationAbTStrategyResolver
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.DurationPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.duration.DurationPageViewMvc
import com.draledex.module_features_base.observables.BaseObservable
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewPresenter
import com.draledex.module_presentation_base.livedata.Data

class DurationPageViewPresenter(
    private val mViewResolver: DurationAbTStrategyResolver
) : BaseObservable<DurationPageEvents>(),
    PageViewPresenter<MutableLiveData<Data<UserDurationRating>>, DurationPageEvents>,
    DurationPageEvents
{
    private var mViewMvc: DurationPageViewMvc? = null
    private var mLiveData: MutableLiveData<Data<UserDurationRating>>? = null

    override fun initViewMvc(
        layoutInflater: LayoutInflater,
        container: ViewGroup
    ): DurationPageViewMvc {
        if (mViewMvc == null) {
            mViewMvc = mViewResolver.getViewMvc(layoutInflater, container)
        }
        // Registration happens on every call, including when the existing view is reused.
        mViewMvc!!.registerListener(this)
        return mViewMvc!!
    }

    // duration is a total in minutes; before a view exists, the call is ignored.
    fun setDuration(duration: Int, notify: Boolean = true) {
        if (mViewMvc != null) {
            mViewMvc!!.setDuration(duration, notify)
        }
    }

    override fun destroy() {
        if (mViewMvc != null) {
            mViewMvc!!.unregisterListener(this)
        }

        mViewMvc = null
        mLiveData = null
    }

    override fun bindData(data: MutableLiveData<Data<UserDurationRating>>) {
        mLiveData = data

        // Converts the stored pair into total minutes, so 2 hours and 15 minutes become 120 + 15 =
        // 135. Requires a non-null value and non-null data.
        val hoursInMinutes = data.value!!.data!!.mHoursSpent * 60
        val minutes = data.value!!.data!!.mMinutesSpent
        // Passes notify as false rather than the default true.
        setDuration(hoursInMinutes + minutes, false)
    }

    // This page ties no work to attach or detach.
    override fun onAttached(dataObject: Any?) {

    }

    override fun onDetached() {

    }

    /*
     * Post 'n'-event
     */
    override fun onDurationValueChanged(hours: Int, minutes: Int) {
        if (mLiveData != null && mLiveData != null) {
            // The fields are mutated in place, so LiveData observers are not notified; the loop
            // below is what informs listeners.
            mLiveData!!.value!!.data!!.mHoursSpent = hours
            mLiveData!!.value!!.data!!.mMinutesSpent = minutes
        }

        for (listener in listeners) {
            listener.onDurationValueChanged(hours, minutes)
        }
    }



    /*
     * Register / Unregister
     */

    override fun registerToObservables() {
        super.registerToObservables()
        if (mViewMvc != null) {
            mViewMvc!!.registerListener(this)
        }
    }

    override fun unregisterFromObservables() {
        super.unregisterFromObservables()
        if (mViewMvc != null) {
            mViewMvc!!.unregisterListener(this)
        }
    }
}
