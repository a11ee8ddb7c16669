/*
 * Shows the four difficulty levels as GIF buttons and plays the GIF of the selected level.
 * selectItem starts the chosen button's GIF and remembers that button. release pauses it,
 * initialize resumes it, and destroy forgets it. A reset button is stopped and rewound to the
 * frame its GIF showed when this object was built. Button sizes come from the gif dimension
 * resources and reach the base class through the getM... overrides.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.difficulty

import android.view.LayoutInflater
import android.view.ViewGroup

import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper.ModuleRateLevelType.*
import com.brineto.R

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageButton

internal class AnimDifficultyRatingPageViewMvc(
    inflater: LayoutInflater,
    container: ViewGroup?,
    resourceIdList: List<Int>
) : DifficultyRatingPageViewMvc(inflater, container, resourceIdList) {

    /**
     * Button last started by selectItem, and the one initialize and release act on. It is null
     * until the first selection and again after destroy.
     */
    private var mSelectedGifImageButton: GifImageButton? = null
    /**
     * getDimension returns pixels as a float and toInt truncates, so 47.6 px becomes 47.
     */
    private val mSelectedHeightSize = context.resources.getDimension(R.dimen.ic_rating_gif_selected_height).toInt()
    private val mDefaultHeightSize = context.resources.getDimension(R.dimen.ic_rating_gif_default_height).toInt()
    private val mSelectedWidthSize = context.resources.getDimension(R.dimen.ic_rating_gif_selected_width).toInt()
    private val mDefaultWidthSize = context.resources.getDimension(R.dimen.ic_rating_gif_default_width).toInt()
    // Initial frames of each gif, restored when a button is reset
    private val mLevel1DefaultPosition =  (mLevel1RatingImage.background as GifDrawable).currentFrameIndex
    /**
     * Each cast needs that view's background to already be a GifDrawable when this initializer
     * runs; otherwise construction fails with ClassCastException.
     */
    private val mLevel2DefaultPosition =  (mLevel2RatingImage.background as GifDrawable).currentFrameIndex
    private val mLevel3DefaultPosition =  (mLevel3RatingImage.background as GifDrawable).currentFrameIndex
    private val mLevel4DefaultPosition =  (mLevel4RatingImage.background as GifDrawable).currentFrameIndex

    override fun getMSelectedHeightSize(): Int { return mSelectedHeightSize }
    override fun getMDefaultHeightSize(): Int { return mDefaultHeightSize }
    override fun getMSelectedWidthSize(): Int { return mSelectedWidthSize }
    override fun getMDefaultWidthSize(): Int { return mDefaultWidthSize }

    /**
     * Slots 0 to 3 map to levels 1 to 4. A list with fewer than four entries throws
     * IndexOutOfBoundsException, and extra entries are ignored. Freezing makes each GifImageButton
     * keep its animation position in saved instance state.
     */
    override fun initImageResources(resourceIdList: List<Int>) {
        mLevel1RatingImage.setBackgroundResource(resourceIdList[0])
        mLevel2RatingImage.setBackgroundResource(resourceIdList[1])
        mLevel3RatingImage.setBackgroundResource(resourceIdList[2])
        mLevel4RatingImage.setBackgroundResource(resourceIdList[3])
        mLevel1RatingImage.setFreezesAnimation(true)
        mLevel2RatingImage.setFreezesAnimation(true)
        mLevel3RatingImage.setFreezesAnimation(true)
        mLevel4RatingImage.setFreezesAnimation(true)
    }

    override fun selectItem(index: Int) {
        super.selectItem(index)
        mSelectedGifImageButton = mImageButtonList[index] as GifImageButton
        (mImageButtonList[index] as GifImageButton).background.let { (it as GifDrawable).start() }
    }

    override fun initialize() {
        super.initialize()
        if (mSelectedGifImageButton != null) {
            mSelectedGifImageButton!!.background.let { (it as GifDrawable).start() }
        }
    }

    override fun release() {
        super.release()
        if (mSelectedGifImageButton != null) {
            mSelectedGifImageButton!!.background.let { (it as GifDrawable).stop() }
        }
    }

    override fun resetButtonStatus(button: GifImageButton) {
        super.resetButtonStatus(button)
        button.background.let { (it as GifDrawable).stop() }
        // Maps the button's level to the frame captured at construction; for example, an
        // MRT_SATISFIED button seeks to mLevel3DefaultPosition. MRT_NONE has no image, so it
        // throws. The when must cover every level, so adding a level to the enum requires a branch
        // here.
        val defaultImagePosition = when(getButtonLevel(button) ){
            MRT_VERY_UNSATISFIED -> mLevel1DefaultPosition
            MRT_UNSATISFIED -> mLevel2DefaultPosition
            MRT_SATISFIED -> mLevel3DefaultPosition
            MRT_VERY_SATISFIED -> mLevel4DefaultPosition
            MRT_NONE -> throw RuntimeException("**** Error - resetButtonStatus() : Button level CAN'T BE: $MRT_NONE")
        }
        button.background.let { (it as GifDrawable).seekToFrame(defaultImagePosition) }
    }

    /**
     * Cleared before the base teardown, so a later initialize or release no longer touches this
     * GIF.
     */
    override fun destroy() {
        mSelectedGifImageButton = null
        super.destroy()
    }

}
