/*
 * Animated satisfaction page. Each of the four levels is a GIF button, and the selected level's
 * GIF is played. selectItem records the chosen button and starts its GIF. release stops that GIF,
 * initialize restarts it, and destroy drops the reference. resetButtonStatus stops a button and
 * seeks it back to the frame recorded at construction. Sizes come from the gif dimension resources
 * through the getM... overrides.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating.satisfaction

import android.view.LayoutInflater
import android.view.ViewGroup

import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper.ModuleRateLevelType.*
import com.brineto.R

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageButton

internal class AnimSatisfactionRatingPageViewMvc(
    inflater: LayoutInflater,
    container: ViewGroup?,
    resourceIdList: List<Int>
) : SatisfactionRatingPageViewMvc(inflater, container, resourceIdList) {

    /**
     * Holds the last selected button across release and initialize calls. It stays null until
     * selectItem runs and is set back to null by destroy.
     */
    private var mSelectedGifImageButton: GifImageButton? = null
    /**
     * The pixel value is truncated by toInt, so 47.6 becomes 47.
     */
    private val mSelectedHeightSize = context.resources.getDimension(R.dimen.ic_rating_gif_selected_height).toInt()
    private val mDefaultHeightSize = context.resources.getDimension(R.dimen.ic_rating_gif_default_height).toInt()
    private val mSelectedWidthSize = context.resources.getDimension(R.dimen.ic_rating_gif_selected_width).toInt()
    private val mDefaultWidthSize = context.resources.getDimension(R.dimen.ic_rating_gif_default_width).toInt()
    // Initial frames of each gif, restored when a button is reset
    private val mLevel1DefaultPosition =  (mLevel1RatingImage.background as GifDrawable).currentFrameIndex
    /**
     * These reads happen during construction and cast each background to GifDrawable. A background
     * of another type throws ClassCastException here.
     */
    private val mLevel2DefaultPosition =  (mLevel2RatingImage.background as GifDrawable).currentFrameIndex
    private val mLevel3DefaultPosition =  (mLevel3RatingImage.background as GifDrawable).currentFrameIndex
    private val mLevel4DefaultPosition =  (mLevel4RatingImage.background as GifDrawable).currentFrameIndex

    override fun getMSelectedHeightSize(): Int { return mSelectedHeightSize }
    override fun getMDefaultHeightSize(): Int { return mDefaultHeightSize }
    override fun getMSelectedWidthSize(): Int { return mSelectedWidthSize }
    override fun getMDefaultWidthSize(): Int { return mDefaultWidthSize }

    /**
     * Entries 0 to 3 become the backgrounds for levels 1 to 4. A shorter list throws
     * IndexOutOfBoundsException. setFreezesAnimation makes each button save and restore its
     * animation position with instance state.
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
        // For example, a button whose level is MRT_UNSATISFIED is seeked to mLevel2DefaultPosition
        // after being stopped. MRT_NONE has no image, so passing such a button throws. Because the
        // when is exhaustive, a new enum level will not compile until it is mapped here.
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
     * Dropped first, so that playback calls made after teardown find no button.
     */
    override fun destroy() {
        mSelectedGifImageButton = null
        super.destroy()
    }

}
