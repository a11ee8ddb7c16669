/*
 * Builds a four-level rating page from one inflated layout. Each level pairs a GifImageButton with
 * a caption TextView, and both are held in parallel lists in the same order, so one index
 * addresses one level. A tap on either view goes through onItemSelected, which restyles the page
 * via selectItem and calls the subclass's notifyListeners only when the selection changes. The
 * itemIndex setter takes the same path without notifying. Subclasses supply the default and
 * selected button sizes, load images in initImageResources, and rely on registerToObservables and
 * unregisterFromObservables to attach and detach the click handlers.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.rating

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.RatingPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.RatingPageViewMvc
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.utils.ResizeAnimation
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R

import pl.droidsonroids.gif.GifImageButton

abstract class BaseRatingPageViewMvc<T : RatingPageEvents>(
  inflater: LayoutInflater,
  container: ViewGroup?,
  resourceIdList: List<Int>
) : BaseObservableViewMvc<T>(),
  RatingPageViewMvc<T> {

  /**
   * Caption list parallel to mImageButtonList: entry i labels button i.
   */
  private val mTextViewList = ArrayList<TextView>(4)
  /**
   * -1 means no level is selected; resetItems puts it back to -1.
   */
  private var mCurrentIndex: Int = -1

  private val mLayout: ConstraintLayout
  private val mTitleTextView: TextView
  protected val mLevel1RatingImage: GifImageButton
  protected val mLevel2RatingImage: GifImageButton
  protected val mLevel3RatingImage: GifImageButton
  protected val mLevel4RatingImage: GifImageButton
  private val mLevel1TextView: TextView
  private val mLevel2TextView: TextView
  private val mLevel3TextView: TextView
  private val mLevel4TextView: TextView

  protected val mImageButtonList = ArrayList<GifImageButton>(4)

  /**
   * Both sizes come from getDimension in pixels, which is why they are applied with
   * COMPLEX_UNIT_PX.
   */
  private val mDefaultLevelTextSize: Float
  private val mSelectedLevelTextSize: Float


  // Setting the index selects the item without notifying listeners
  var itemIndex: Int
    get() = mCurrentIndex
    set(value) {
      // Buttons are reset even for an out-of-range value, and in that case mCurrentIndex keeps its
      // old value. Example: itemIndex = 2 selects the third level with no listener call.
      resetAllButtonStatus()
      if (value in mImageButtonList.indices) {
        onItemSelected(value, false)
      }
    }

  protected abstract fun getMDefaultWidthSize(): Int
  protected abstract fun getMDefaultHeightSize(): Int
  protected abstract fun getMSelectedWidthSize(): Int
  protected abstract fun getMSelectedHeightSize(): Int

  /**
   * The lists are filled before initImageResources runs, so the subclass can reach the buttons
   * through mImageButtonList.
   */
  init {
    val view = inflater.inflate(R.layout.rating_emoticone_pageview, container, false)
    rootView = view

    mLayout = findViewById(R.id.rating_gif_layout)
    mTitleTextView = findViewById(R.id.rating_duration_title_textview)

    // Images buttons
    mLevel1RatingImage = findViewById(R.id.level1_gif_button)
    mLevel2RatingImage = findViewById(R.id.level2_gif_button)
    mLevel3RatingImage = findViewById(R.id.level3_gif_button)
    mLevel4RatingImage = findViewById(R.id.level4_gif_button)

    // TextViews buttons
    mLevel1TextView = findViewById(R.id.level1_textView)
    mLevel2TextView = findViewById(R.id.level2_textView)
    mLevel3TextView = findViewById(R.id.level3_textView)
    mLevel4TextView = findViewById(R.id.level4_textView)

    mImageButtonList.add(mLevel1RatingImage)
    mImageButtonList.add(mLevel2RatingImage)
    mImageButtonList.add(mLevel3RatingImage)
    mImageButtonList.add(mLevel4RatingImage)

    mTextViewList.add(mLevel1TextView)
    mTextViewList.add(mLevel2TextView)
    mTextViewList.add(mLevel3TextView)
    mTextViewList.add(mLevel4TextView)

    mDefaultLevelTextSize =
      context.resources.getDimension(R.dimen.ic_rating_default_level_text_size)
    mSelectedLevelTextSize =
      context.resources.getDimension(R.dimen.ic_rating_selected_level_text_size)

    initImageResources(resourceIdList)
  }

  fun setTitle(title: String) {
    mTitleTextView.text = title
    mTitleTextView.setTextSize(
      TypedValue.COMPLEX_UNIT_PX,
      context.resources.getDimension(R.dimen.ic_rating_title_text_size)
    )
  }

  fun setTextLevelResources(textResources: HashMap<Int, String>) {
    // Keys are ModuleRateLevelType ordinals; a missing key makes the !! throw a
    // NullPointerException.
    mLevel1TextView.text = textResources[DialogRatingHelper.ModuleRateLevelType.MRT_VERY_UNSATISFIED.ordinal]!!
    mLevel2TextView.text = textResources[DialogRatingHelper.ModuleRateLevelType.MRT_UNSATISFIED.ordinal]!!
    mLevel3TextView.text = textResources[DialogRatingHelper.ModuleRateLevelType.MRT_SATISFIED.ordinal]!!
    mLevel4TextView.text = textResources[DialogRatingHelper.ModuleRateLevelType.MRT_VERY_SATISFIED.ordinal]!!
  }

  fun setBackgroundColor(pColor: Int) {
    mLayout.setBackgroundColor(pColor)
  }

  fun setSmoothBackgroundColor(pFromColor: Int, pToColor: Int) {
    // Interpolates in ARGB space over 300 ms, and each frame repaints the layout through
    // setBackgroundColor.
    val colorAnimation = ValueAnimator.ofArgb(pFromColor, pToColor)
    colorAnimation.addUpdateListener { animator -> setBackgroundColor(animator.animatedValue as Int) }
    colorAnimation.duration = 300 // milliseconds
    colorAnimation.start()
  }

  open fun initialize() {

  }

  open fun release() {

  }

  /**
   * Restores every button and caption to the unselected look and clears the selection without
   * notifying anyone.
   */
  fun resetItems() {
    resetAllButtonStatus()
    resetAllTextViewStatus()
    mCurrentIndex = -1
  }

  /**
   * Once the lists are cleared, the reset, dim and listener loops find no views, and selectItem
   * would throw IndexOutOfBoundsException.
   */
  open fun destroy() {
    mImageButtonList.clear()
    mTextViewList.clear()

    mLevel1RatingImage.setBackgroundResource(0)
    mLevel2RatingImage.setBackgroundResource(0)
    mLevel3RatingImage.setBackgroundResource(0)
    mLevel4RatingImage.setBackgroundResource(0)
  }

  /**
   * The index must be valid in both lists. Order matters: everything is reset to default, then all
   * buttons are dimmed to 0.5, and only then is the chosen level raised to full alpha, bold text
   * and the selected size.
   */
  protected open fun selectItem(pSelectedIndex: Int) {
    val selectedButton = mImageButtonList[pSelectedIndex]
    val selectedText = mTextViewList[pSelectedIndex]

    resetAllButtonStatus()
    resetAllTextViewStatus()
    dimAlpha()

    // Text
    selectedText.alpha = 1f
    selectedText.setTypeface(Typeface.DEFAULT_BOLD)
    selectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectedLevelTextSize)

    // Resize Btn for selectedItem
    selectedButton.alpha = 1f
    selectedButton.scaleType = ImageView.ScaleType.FIT_XY
    // This resize replaces the default-size animation that resetAllButtonStatus just started on
    // the same button.
    val animation = ResizeAnimation(selectedButton, getMSelectedWidthSize(), getMSelectedHeightSize())
    animation.duration = 300
    selectedButton.startAnimation(animation)
  }

  private fun dimAlpha() {
    for (mImageButton in mImageButtonList) {
      mImageButton.alpha = 0.5f
    }
  }

  private fun resetAllButtonStatus() {
    for (mImageButton in mImageButtonList) {
      resetButtonStatus(mImageButton)
    }
  }

  /**
   * Full alpha here is overridden by dimAlpha when this runs as part of selectItem.
   */
  protected open fun resetButtonStatus(pImageButton: GifImageButton) {
    pImageButton.scaleType = ImageView.ScaleType.FIT_XY
    pImageButton.alpha = 1f
    val animation = ResizeAnimation(pImageButton, getMDefaultWidthSize(), getMDefaultHeightSize())
    animation.duration = 300
    pImageButton.startAnimation(animation)
  }

  /**
   * Unselected captions use half alpha, normal weight, the default size and black text.
   */
  private fun resetAllTextViewStatus() {
    for (textView in mTextViewList) {
      textView.setTypeface(Typeface.DEFAULT)
      textView.alpha = 0.5f
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultLevelTextSize)
      textView.setTextColor(Color.BLACK)
    }
  }

  /**
   * The page is restyled even when the same index is chosen again. Only a change of index with
   * callInternal true reaches notifyListeners.
   */
  private fun onItemSelected(pSelectedIndex: Int, callInternal: Boolean = true) {
    selectItem(pSelectedIndex)

    // Update current selection
    if (mCurrentIndex != pSelectedIndex) {
      mCurrentIndex = pSelectedIndex
      if (callInternal) {
        notifyListeners(pSelectedIndex)
      }
    }
  }

  protected abstract fun initImageResources(resourceIdList: List<Int>)

  protected abstract fun notifyListeners(pCurrentIndex: Int)

  protected fun getButtonLevel(pImageButton: GifImageButton): DialogRatingHelper.ModuleRateLevelType {
    // Shifts the list position by one: the first button maps to values()[1] and the fourth to
    // values()[4]. A button not in the list gives indexOf -1 and so values()[0].
    return DialogRatingHelper.ModuleRateLevelType.values()[mImageButtonList.indexOf(pImageButton) + 1]
  }

  override fun registerToObservables() {
    super.registerToObservables()

    // The captured index ties a level's button and caption to the same selection.
    mImageButtonList.forEachIndexed { index, item ->
      item.setOnClickListener {
        onItemSelected(index)
      }
    }

    mTextViewList.forEachIndexed { index, item ->
      item.setOnClickListener {
        onItemSelected(index)
      }
    }
  }

  override fun unregisterFromObservables() {
    super.unregisterFromObservables()

    // Nulling each listener stops taps from reaching onItemSelected while unregistered.
    for (mImageButton in mImageButtonList) {
      mImageButton.setOnClickListener(null)
    }

    for (mTextView in mTextViewList) {
      mTextView.setOnClickListener(null)
    }
  }
}
