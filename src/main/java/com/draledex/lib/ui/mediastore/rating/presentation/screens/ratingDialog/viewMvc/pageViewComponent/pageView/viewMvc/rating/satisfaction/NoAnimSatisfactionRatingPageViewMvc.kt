/*
 * Static satisfaction page. It sets a non-animated background image on each of the four level
 * buttons and reads the emoji dimension resources for their selected and default sizes. Selection
 * and lifecycle handling come entirely from the base classes.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.satisfaction

import android.view.LayoutInflater
import android.view.ViewGroup

import com.brineto.R

internal class NoAnimSatisfactionRatingPageViewMvc(
    inflater: LayoutInflater,
    container: ViewGroup?,
    resourceIdList: List<Int>
) : SatisfactionRatingPageViewMvc(inflater, container, resourceIdList) {

    /**
     * getDimension returns a float pixel value, which toInt truncates, so 31.9 becomes 31. The
     * base receives these sizes through the getM... overrides.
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
     * Only inherited views and the argument are touched. The list needs at least four entries, or
     * IndexOutOfBoundsException is thrown.
     */
    override fun initImageResources(resourceIdList: List<Int>) {
        mLevel1RatingImage.setBackgroundResource(resourceIdList[0])
        mLevel2RatingImage.setBackgroundResource(resourceIdList[1])
        mLevel3RatingImage.setBackgroundResource(resourceIdList[2])
        mLevel4RatingImage.setBackgroundResource(resourceIdList[3])
    }
}
