/*
 * Presents the difficulty page of a paged rating view, where the user picks one of four levels and
 * the background can follow the level's color. initViewMvc stores the inflater's context and fills
 * the level texts. It then builds a fresh view and clears its selection. bindData restores a
 * stored level. Selections from the view are mapped to a ModuleRateLevelType, written into the
 * bound data and forwarded by index to listeners. mSelectedItemType remembers the current level so
 * the next change can animate from its color.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.presenters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper.ModuleRateLevelType
import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper.ModuleRateLevelType.*
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.UserDifficultyRating
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.DifficultyAbTStrategyResolver
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.DifficultyPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.difficulty.DifficultyRatingPageViewMvc
import com.draledex.module_features_base.observables.BaseObservable
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewPresenter
import com.draledex.module_presentation_base.livedata.Data
import com.brineto.R

import java.util.HashMap

class DifficultyPageViewPresenter(
    private val mViewResolver: DifficultyAbTStrategyResolver,
    private val mIsReactiveBackground: Boolean = true
) : BaseObservable<DifficultyPageEvents>(),
    PageViewPresenter<MutableLiveData<Data<UserDifficultyRating>>, DifficultyPageEvents>,
    DifficultyPageEvents
{
    private var mViewMvc: DifficultyRatingPageViewMvc? = null
    private var mSelectedItemType = ModuleRateLevelType.MRT_NONE
    // Holds the four level labels, keyed by the ordinal of their ModuleRateLevelType.
    private val mDifficultyTextResources = HashMap<Int, String>(4)

    private var mContext: Context? = null
    private var mLiveData: MutableLiveData<Data<UserDifficultyRating>>? = null

    override fun initViewMvc(
        layoutInflater: LayoutInflater,
        container: ViewGroup
    ): DifficultyRatingPageViewMvc {
        // Any earlier view is destroyed first, so each call returns a new instance with no
        // selection.
        if (mViewMvc != null) {
            mViewMvc?.destroy()
            mViewMvc = null
        }
        // TODO Behavior resolving
        mContext = layoutInflater.context

        // The context must already be stored, since setViewTexts and the title lookup read it
        // through mContext.
        setViewTexts()

        val ratingPageViewComponent = mViewResolver.getViewMvc(layoutInflater, container)
        val pageTitle = mContext!!.getString(R.string.page_rating_difficulty_title)
        ratingPageViewComponent.setTitle(pageTitle)
        ratingPageViewComponent.setTextLevelResources(mDifficultyTextResources)
        ratingPageViewComponent.registerListener(this)

        // The new component is passed explicitly because mViewMvc is not assigned yet; this resets
        // the items and paints the no-level color.
        unselectItems(ratingPageViewComponent)
        mViewMvc = ratingPageViewComponent

        return ratingPageViewComponent
    }

    override fun destroy() {
        if (mViewMvc != null) {
            mViewMvc!!.unregisterListener(this)
        }
        if (mViewMvc != null) {
            mViewMvc!!.destroy()
        }

        mViewMvc = null
        mLiveData = null
        mContext = null
        mDifficultyTextResources.clear()
    }

    override fun bindData(data: MutableLiveData<Data<UserDifficultyRating>>) {
        mLiveData = data
        // Requires a non-null value with non-null data. Bind after initViewMvc, because its call
        // to unselectItems would reset the level stored here back to MRT_NONE.
        mSelectedItemType = data.value!!.data!!.mDifficultyLevel

        setRatingLevel(mSelectedItemType)

        if (mIsReactiveBackground && mViewMvc != null) {
            mViewMvc!!.setBackgroundColor(getColorByLevel(mSelectedItemType))
        }
    }

    override fun onAttached(dataObject: Any?) {
        if (mViewMvc != null) {
            mViewMvc!!.initialize()
        }
    }

    override fun onDetached() {
        if (mViewMvc != null) {
            mViewMvc!!.release()
        }
    }

    // Clearing first keeps the map at exactly these four entries when the view is initialized
    // again.
    private fun setViewTexts() {
        mDifficultyTextResources.clear()
        mDifficultyTextResources[MRT_VERY_UNSATISFIED.ordinal] =
            mContext!!.getString(R.string.page_rating_difficulty_level1)
        mDifficultyTextResources[MRT_UNSATISFIED.ordinal] =
            mContext!!.getString(R.string.page_rating_difficulty_level2)
        mDifficultyTextResources[MRT_SATISFIED.ordinal] =
            mContext!!.getString(R.string.page_rating_difficulty_level3)
        mDifficultyTextResources[MRT_VERY_SATISFIED.ordinal] =
            mContext!!.getString(R.string.page_rating_difficulty_level4)
    }

    private fun setRatingLevel(ratingLevel: ModuleRateLevelType) {
        mSelectedItemType = ratingLevel
        if (ratingLevel == MRT_NONE) {
            unselectItems(mViewMvc)
            return
        }
        if (mViewMvc != null) {
            // View items are indexed one below the enum ordinal. This is the inverse of
            // values()[index + 1] in onRatingDifficultySelected, so the constant at ordinal 3
            // selects item 2.
            mViewMvc!!.itemIndex = ratingLevel.ordinal - 1
        }
    }

    // MRT_NONE and any unlisted constant fall to the level0 color. Needs mContext, which is set
    // only between initViewMvc and destroy.
    private fun getColorByLevel(level: ModuleRateLevelType): Int =
        when (level) {
            MRT_VERY_UNSATISFIED   -> mContext!!.resources.getColor(R.color.viewpager_color_level1)
            MRT_UNSATISFIED        -> mContext!!.resources.getColor(R.color.viewpager_color_level2)
            MRT_SATISFIED          -> mContext!!.resources.getColor(R.color.viewpager_color_level3)
            MRT_VERY_SATISFIED     -> mContext!!.resources.getColor(R.color.viewpager_color_level4)
            else                   -> mContext!!.resources.getColor(R.color.viewpager_color_level0)
        }

    private fun unselectItems(viewMvc: DifficultyRatingPageViewMvc?) {
        if (viewMvc != null) {
            viewMvc.resetItems()
        }
        // Keeps the tracked level consistent with a cleared view, even when no view exists.
        mSelectedItemType = MRT_NONE

        if (mIsReactiveBackground && viewMvc != null) {
            // Вот тут я назначаю фон, при удалении выделения
            viewMvc.setBackgroundColor(getColorByLevel(MRT_NONE))
        }
    }


    /*
     * Post 'n'-event
     */

    override fun onRatingDifficultySelected(index: Int) {
        val oldSelectedItemType = mSelectedItemType
        // For example, index 0 selects values()[1]. An index above values().size - 2 throws.
        mSelectedItemType = ModuleRateLevelType.values()[index + 1]

        if (mIsReactiveBackground && mViewMvc != null) {
            // Animates from the previous level's color to the new one, which is why the old type
            // is captured before reassignment.
            mViewMvc!!.setSmoothBackgroundColor(
                getColorByLevel(oldSelectedItemType),
                getColorByLevel(mSelectedItemType)
            )
        }

        if (mLiveData != null ) {
            // Written in place, so LiveData observers are not notified. Listeners below receive
            // the raw view index, not the enum.
            mLiveData!!.value!!.data!!.mDifficultyLevel = mSelectedItemType
        }

        for (listener in getListeners()) {
            listener.onRatingDifficultySelected(index)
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
