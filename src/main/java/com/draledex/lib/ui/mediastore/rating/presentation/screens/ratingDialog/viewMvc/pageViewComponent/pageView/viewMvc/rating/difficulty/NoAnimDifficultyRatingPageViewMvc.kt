/*
 * Static variant of the difficulty page. It puts a plain image resource behind each of the four
 * level buttons and sizes them with the emoji dimension resources. It adds no selection or
 * playback handling of its own, so it keeps the base behavior for those.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.difficulty

import android.view.LayoutInflater
import android.view.ViewGroup

import com.brineto.R

internal class NoAnimDifficultyRatingPageViewMvc(
    inflater: LayoutInflater,
    container: ViewGroup?,
    resourceIdList: List<Int>
) : DifficultyRatingPageViewMvc(inflater, container, resourceIdList) {

    /**
     * getDimension gives pixels as a float, and toInt drops the fraction, so 31.9 px becomes 31.
     * The getM... overrides hand these values to the base.
     */
    private val mSelectedHeightSize = context.resources.getDimension(R.dimen.ic_rating_emojy_selected_height).toInt()
    private val mDefaultHeightSize = context.resources.getDimension(R.dimen.ic_rating_emojy_default_height).toInt()

    private val mSelectedWidthSize = context.resources.getDimension(R.dimen.ic_rating_emojy_selected_width).toInt()
    private val mDefaultWidthSize = context.resources.getDimension(R.dimen.ic_rating_emojy_default_width).toInt()

    override fun getMSelectedHeightSize(): Int { return mSelectedHeightSize }
    override fun getMDefaultHeightSize(): Int { return mDefaultHeightSize }
    override fun getMSelectedWidthSize(): Int { return mSelectedWidthSize }
    override fun getMDefaultWidthSize(): Int { return mDefaultWidthSize }

    /**
     * Uses only the inherited views and its argument. Indexes 0 to 3 are required, and a shorter
     * list throws IndexOutOfBoundsException.
     */
    override fun initImageResources(resourceIdList: List<Int>) {
        mLevel1RatingImage.setBackgroundResource(resourceIdList[0])
        mLevel2RatingImage.setBackgroundResource(resourceIdList[1])
        mLevel3RatingImage.setBackgroundResource(resourceIdList[2])
        mLevel4RatingImage.setBackgroundResource(resourceIdList[3])
    }
}
