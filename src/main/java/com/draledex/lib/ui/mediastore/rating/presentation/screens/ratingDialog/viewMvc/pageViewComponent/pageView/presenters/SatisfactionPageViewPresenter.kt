/*
 * Presenter for one satisfaction-rating page. It builds the page view through the strategy
 * resolver and keeps the chosen level in sync between that view and a shared LiveData holding the
 * user's rating. It also forwards each selection to its own listeners. Call initViewMvc before
 * bindData, because bindData and the color lookup use the context and view stored there.
 * onAttached and onDetached start and release the view, and destroy drops every held reference.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.presenters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper
import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper.ModuleRateLevelType
import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper.ModuleRateLevelType.MRT_SATISFIED
import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper.ModuleRateLevelType.MRT_UNSATISFIED
import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper.ModuleRateLevelType.MRT_VERY_SATISFIED
import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper.ModuleRateLevelType.MRT_VERY_UNSATISFIED
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.UserSatisfactionRating
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.SatisfactionAbTStrategyResolver
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.SatisfactionPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.satisfaction.SatisfactionRatingPageViewMvc
import com.draledex.module_features_base.observables.BaseObservable
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewPresenter
import com.draledex.module_presentation_base.livedata.Data
import com.draledex.module_presentation_base.livedata.SourceData
import com.brineto.R

class SatisfactionPageViewPresenter(private val mViewResolver: SatisfactionAbTStrategyResolver,
                                    private val mIsReactiveBackground: Boolean
): BaseObservable<SatisfactionPageEvents>(),
    PageViewPresenter<MutableLiveData<Data<UserSatisfactionRating>>,
            SatisfactionPageEvents>,
    SatisfactionPageEvents
{
    // Taken from the inflater in initViewMvc. Every string and color lookup asserts it non-null,
    // so those helpers fail if run before initViewMvc or after destroy.
    private var mContext: Context? = null

    private var mLiveData: MutableLiveData<Data<UserSatisfactionRating>>? = null
    private var mViewMvc: SatisfactionRatingPageViewMvc? = null
    // Selected level, MRT_NONE when nothing is chosen. View item index i corresponds to the level
    // at ordinal i + 1.
    private var mSelectedItemType: DialogRatingHelper.ModuleRateLevelType = DialogRatingHelper.ModuleRateLevelType.MRT_NONE
    // Label texts for the levels, keyed by enum ordinal. setViewTexts fills four entries, which
    // are handed to the view.
    private val mSatisfactionTextResources: HashMap<Int, String> = HashMap(4)

    override fun initViewMvc(layoutInflater: LayoutInflater, container: ViewGroup): SatisfactionRatingPageViewMvc {
        // Drops any earlier view so that a repeated call does not leave the old one alive beside
        // the new one.
        mViewMvc?.destroy()
        mViewMvc = null

        mContext = layoutInflater.context
        // Must follow the context assignment, since the label texts are read from it.
        setViewTexts()
        mViewMvc = mViewResolver.getViewMvc(layoutInflater, container).apply {
            setTitle(this@SatisfactionPageViewPresenter.mContext!!.getString(R.string.page_rating_satisfaction_title))
            setTextLevelResources(mSatisfactionTextResources)
            registerListener(this@SatisfactionPageViewPresenter)
            // A new view starts with no item selected. This also resets the stored level and, when
            // the background is reactive, paints the neutral color.
            unselectItems(this)
        }

        return mViewMvc!!
    }

    override fun destroy() {
        mViewMvc?.unregisterListener(this)
        mViewMvc?.destroy()
        mViewMvc = null
        mLiveData = null
        mContext = null
        mSatisfactionTextResources.clear()
    }

    override fun bindData(data: MutableLiveData<Data<UserSatisfactionRating>>) {
        mLiveData = data
        // Throws if the LiveData has no value or the value holds no rating. The stored level then
        // drives the selection shown in the view.
        mSelectedItemType = data.value?.data!!.mSatisfactionLevel
        setRatingLevel(mSelectedItemType)

        if (mIsReactiveBackground)
        {
            mViewMvc?.setBackgroundColor(getColorByLevel(mSelectedItemType))
        }
    }

    override fun onAttached(dataObject: Any?) {
        mViewMvc?.initialize()
    }

    override fun onDetached() {
        mViewMvc?.release()
    }

    private fun setRatingLevel(ratingLevel: DialogRatingHelper.ModuleRateLevelType) {
        mSelectedItemType = ratingLevel

        if (ratingLevel == DialogRatingHelper.ModuleRateLevelType.MRT_NONE)
        {
            unselectItems(mViewMvc)
        }
        else
        {
            mViewMvc?.apply {
                // Inverse of the index-to-level mapping in onRatingSatisfactionSelected: the level
                // at ordinal 3 selects item 2.
                itemIndex = ratingLevel.ordinal - 1
            }
        }
    }

    private fun setViewTexts() {
        mSatisfactionTextResources.clear()
        mSatisfactionTextResources[MRT_VERY_UNSATISFIED.ordinal] = mContext!!.getString(
            R.string.page_rating_satisfaction_level1)
        mSatisfactionTextResources[MRT_UNSATISFIED.ordinal] = mContext!!.getString(
            R.string.page_rating_satisfaction_level2)
        mSatisfactionTextResources[MRT_SATISFIED.ordinal] =  mContext!!.getString(
            R.string.page_rating_satisfaction_level3)
        mSatisfactionTextResources[MRT_VERY_SATISFIED.ordinal] = mContext!!.getString(
            R.string.page_rating_satisfaction_level4)
    }

    // Maps each level to its background color. MRT_NONE and any level not listed fall to the
    // level0 color.
    private fun getColorByLevel(level: ModuleRateLevelType): Int {
        return when (level) {
            ModuleRateLevelType.MRT_VERY_UNSATISFIED -> mContext!!.resources.getColor(R.color.viewpager_color_level1)
            ModuleRateLevelType.MRT_UNSATISFIED -> mContext!!.resources.getColor(R.color.viewpager_color_level2)
            ModuleRateLevelType.MRT_SATISFIED -> mContext!!.resources.getColor(R.color.viewpager_color_level3)
            ModuleRateLevelType.MRT_VERY_SATISFIED -> mContext!!.resources.getColor(R.color.viewpager_color_level4)
            else -> mContext!!.resources.getColor(R.color.viewpager_color_level0)
        }
    }

    // Takes the view as a parameter so initViewMvc can call it inside apply, before the new view
    // is stored in mViewMvc.
    private fun unselectItems(viewMvc: SatisfactionRatingPageViewMvc?) {
        viewMvc?.resetItems()
        mSelectedItemType = ModuleRateLevelType.MRT_NONE
        if (mIsReactiveBackground && viewMvc != null)
        {
            viewMvc.setBackgroundColor(getColorByLevel(ModuleRateLevelType.MRT_NONE))
        }
    }

    override fun onRatingSatisfactionSelected(index: Int) {
        // Kept so the background can fade from the old level's color to the new one.
        val previousItemType = mSelectedItemType
        // Index 0 maps to values()[1]. An index above values().size minus two throws.
        mSelectedItemType = ModuleRateLevelType.values()[index + 1]

        if (mIsReactiveBackground)
        {
            mViewMvc?.setSmoothBackgroundColor(getColorByLevel(previousItemType), getColorByLevel(mSelectedItemType))
        }

        // Writes into the held value object in place and marks the change as coming from the user.
        // No new value is set on the LiveData itself.
        mLiveData?.let {
            it.value!!.source = SourceData.SD_USER
            it.value!!.data!!.mSatisfactionLevel = mSelectedItemType
        }

        // Forwards the raw view index, not the level, to this presenter's own listeners.
        for (listener in listeners)
        {
            listener.onRatingSatisfactionSelected(index)
        }
    }

    override fun registerToObservables() {
        super.registerToObservables()
        mViewMvc?.registerListener(this)
    }

    override fun unregisterFromObservables() {
        super.unregisterFromObservables()
        mViewMvc?.unregisterListener(this)
    }
}
