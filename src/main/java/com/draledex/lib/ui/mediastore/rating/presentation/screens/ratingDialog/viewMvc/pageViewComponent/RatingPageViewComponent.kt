/*
 * Builds the rating dialog's paged view, with a ViewPager2, a TabLayout and previous, next and
 * done buttons on top of the base page component. registerToObservables registers three
 * page-change callbacks together. One fades the navigation controls, one blends the next button's
 * tint between per-page colors in mColorStatesForNextButtons, and one forwards page selections to
 * listeners by page type. Rating events from pages mark colors active and push a fresh
 * CommentDynamicStrategy to the comment page through the adapter. The color list survives in the
 * instance bundle and is reused only if its size matches the page count.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton

import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.adapter.RatingViewPagerAdapter
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.adapter.RatingViewPagerAdapterHelper
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.CommentPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.DifficultyPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.DurationPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.RatingPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.RatingPageViewPresenterFactory
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.SatisfactionPageEvents
import com.draledex.module_presentation_base.components.pageViewComponent.component.BasePageViewComponent
import com.draledex.module_presentation_base.extensions.gone
import com.draledex.module_presentation_base.livedata.Data
import com.brineto.R

/**
 * Implements the four page event interfaces itself, so page events are handled by the overrides in
 * this class.
 */
class RatingPageViewComponent constructor(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    adapter: RatingViewPagerAdapter,
    override val pages: List<RatingPageViewPresenterFactory.RatingPageTypes>
) : BasePageViewComponent<MutableLiveData<Data<RatingModule>>,
        RatingPageEvents,
        RatingPageViewPresenterFactory.RatingPageTypes,
        RatingPageViewComponent.RatingListener>(adapter),
    SatisfactionPageEvents, DifficultyPageEvents, DurationPageEvents, CommentPageEvents{
    //---------------------------------------------------------------------------------------------
    // Constants
    companion object {
        private const val BUNDLE_ARG_BUTTONS_STATE = "BOTTOM_NAVIGATION_BUTTONS_STATE"
        /**
         * Tint for the previous button, and the inactive next-button state for each page.
         */
        private const val DEFAULT_BUTTON_COLOR = 0x4D888888
    }

    // Data
    private val ACTIVE_BUTTON_COLOR: Int
    private val mArgbEvaluator: ArgbEvaluator
    /**
     * One next-button tint per entry. getButtonsColor reads it by page position, and the rating
     * callbacks write it by page type id.
     */
    private val mColorStatesForNextButtons:ArrayList<Int>

    // Cache
    private val mSavedColorStates:ArrayList<Int>

    // View
    private val mDoneButton: Button
    private val mPreviousButton: ImageButton
    private val mNextButton: ImageButton
    private val mTabLayout: TabLayout
    override val mPager: ViewPager2

    // Pager Listeners
    private val mPagerListenerForNavigationVisibility: PagerChangeListenerForNavigationVisibility
    private val mPagerListenerForColors: ViewPager2.OnPageChangeCallback
    private val mPagerListenerOnPageScrolled: ViewPager2.OnPageChangeCallback


    //---------------------------------------------------------------------------------------------
    // Methods
    init {
        ACTIVE_BUTTON_COLOR = inflater.context.resources.getColor(R.color.primaryColor)
        mArgbEvaluator = ArgbEvaluator()
        mColorStatesForNextButtons = ArrayList<Int>()
        // Caches
        mSavedColorStates = ArrayList<Int>()
        // Inflated without attaching to the parent. The root is set before the view lookups below.
        val rootView = inflater.inflate(R.layout.rating_pageview_component, parent, false)
        setRootView(rootView)

        mDoneButton = findViewById<Button>(R.id.rating_pageview_component_done_button)
        mPreviousButton = findViewById<ImageButton>(R.id.rating_pageview_component_previous_button)
        mNextButton = findViewById<ImageButton>(R.id.rating_pageview_component_next_button)
        mTabLayout = findViewById<TabLayout>(R.id.rating_pageview_component_tabLayout)
        mPager = findViewById<ViewPager2>(R.id.rating_pageview_component_viewpager2)
        // The cast requires the given adapter to also implement RatingViewPagerAdapterHelper, or
        // construction fails with ClassCastException.
        mPagerListenerForNavigationVisibility = PagerChangeListenerForNavigationVisibility(
            adapter as RatingViewPagerAdapterHelper,
            mPreviousButton,
            mNextButton,
            mDoneButton,
            mTabLayout
        );
         // Retints the next button on every scroll frame, so its color blends from the current
         // page's entry to the next page's entry.
         mPagerListenerForColors =  object : ViewPager2.OnPageChangeCallback() {
             override fun onPageScrolled(
                 position: Int,
                 positionOffset: Float,
                 positionOffsetPixels: Int,
             ) {
                 super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                 ViewCompat.setBackgroundTintList(
                     mNextButton, ColorStateList.valueOf(
                         getButtonsColor(position, positionOffset)
                     )
                 )
             }
         };
        // Maps the selected page's view type to one listener callback. A view type that matches
        // none of the four page types notifies no one.
        mPagerListenerOnPageScrolled =  object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val commandId = mAdapter.getItemViewType(position)
                if(commandId == RatingPageViewPresenterFactory.RatingPageTypes.PT_SATISFACTION.id){
                    for (listener in listeners) {
                        listener.onSatisfactionScrolled()
                    }
                }else if(commandId  == RatingPageViewPresenterFactory.RatingPageTypes.PT_DIFFICULTY.id){
                    for (listener in listeners) {
                        listener.onDifficultyScrolled()
                    }
                }else if(commandId == RatingPageViewPresenterFactory.RatingPageTypes.PT_TIME_SPENT.id){
                    for (listener in listeners) {
                        listener.onDurationScrolled()
                    }
                }else if (commandId == RatingPageViewPresenterFactory.RatingPageTypes.PT_COMMENT.id){
                    for (listener in listeners) {
                        listener.onCommentScrolled()
                    }
                }
            }

        };
    }

    /**
     * Returns this component, so its own page event overrides below handle the events.
     */
    override val mListenerAdapter: RatingPageEvents
        get() = this

    /**
     * initNavigationButtons sizes the color list from mAdapter.itemCount, so it runs last, after
     * the base setup.
     */
    override fun initView(pages: List<RatingPageViewPresenterFactory.RatingPageTypes>) {
        super.initView(pages)
        configureTabLayout()
        initNavigationButtons()
    }

    /**
     * ratingData reads the bound LiveData, and the !! throws if it holds no value or data at this
     * point.
     */
    override fun bindData(data: MutableLiveData<Data<RatingModule>>) {
        super.bindData(data)
        val customStrategy = CommentDynamicStrategy(
            ratingData!!.mSatisfactionLevel,
            ratingData!!.mDifficultyLevel
        )
        mAdapter.setDataObject(
            RatingPageViewPresenterFactory.RatingPageTypes.PT_COMMENT.id,
            customStrategy
        )
    }
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Saves the live color list, so a recreated component can keep the pages whose next button
        // already turned active.
        bundle.putIntegerArrayList(BUNDLE_ARG_BUTTONS_STATE, mColorStatesForNextButtons)
    }

    /**
     * Restored colors only wait in mSavedColorStates until initNextButtonsColorStateList copies
     * them. They take effect only if that runs after this.
     */
    override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
        if (bundle.containsKey(BUNDLE_ARG_BUTTONS_STATE)) {
            mSavedColorStates.clear()
            mSavedColorStates.addAll(bundle.getIntegerArrayList(BUNDLE_ARG_BUTTONS_STATE)!!)
        }
    }

    override fun registerToObservables() {
        super.registerToObservables()
        mNextButton.setOnClickListener { goToNextPage() }
        mPreviousButton.setOnClickListener { goToPreviousPage() }
        mDoneButton.setOnClickListener { onDoneButtonClicked() }
        // Each callback registered here is removed again in unregisterFromObservables.
        mPager.registerOnPageChangeCallback(mPagerListenerForNavigationVisibility)
        mPager.registerOnPageChangeCallback(mPagerListenerForColors)
        mPager.registerOnPageChangeCallback(mPagerListenerOnPageScrolled)
    }

    override fun unregisterFromObservables() {
        super.unregisterFromObservables()
        // Empty lambdas replace the click handlers, so taps do nothing while unregistered.
        mNextButton.setOnClickListener {   }
        mPreviousButton.setOnClickListener {   }
        mDoneButton.setOnClickListener {   }
        mPager.unregisterOnPageChangeCallback(mPagerListenerForNavigationVisibility)
        mPager.unregisterOnPageChangeCallback(mPagerListenerForColors)
        mPager.unregisterOnPageChangeCallback(mPagerListenerOnPageScrolled)
    }

    override fun onCommentTextChanged(comment: String) {

    }

    /**
     * The list write throws if mColorStatesForNextButtons has no entry at the satisfaction type id
     * yet. index + 1 skips the first enum constant, so index 0 maps to values()[1].
     */
    override fun onRatingSatisfactionSelected(index: Int) {
        mColorStatesForNextButtons[RatingPageViewPresenterFactory.RatingPageTypes.PT_SATISFACTION.id] =
            ACTIVE_BUTTON_COLOR
        ViewCompat.setBackgroundTintList(
            mNextButton,
            ColorStateList.valueOf(ACTIVE_BUTTON_COLOR)
        )
        val level = DialogRatingHelper.ModuleRateLevelType.values()[index + 1]
        val customStrategy = CommentDynamicStrategy(
            level,
            ratingData!!.mDifficultyLevel
        )
        mAdapter.setDataObject(
            RatingPageViewPresenterFactory.RatingPageTypes.PT_COMMENT.id,
            customStrategy,
            true
        )
    }

    /**
     * Mirrors the satisfaction case. It keeps the stored satisfaction level and swaps in the newly
     * picked difficulty, again with values()[index + 1].
     */
    override fun onRatingDifficultySelected(index: Int) {
        ViewCompat.setBackgroundTintList(
            mNextButton,
            ColorStateList.valueOf(ACTIVE_BUTTON_COLOR)
        )
        mColorStatesForNextButtons[RatingPageViewPresenterFactory.RatingPageTypes.PT_DIFFICULTY.id] =
            ACTIVE_BUTTON_COLOR

        val level= DialogRatingHelper.ModuleRateLevelType.values()[index + 1]
        val viewFaceStrategy = CommentDynamicStrategy(
            ratingData!!.mSatisfactionLevel,
            level
        )
        mAdapter.setDataObject(
            RatingPageViewPresenterFactory.RatingPageTypes.PT_COMMENT.id,
            viewFaceStrategy
        )
    }

    /**
     * Only marks the duration page active. The hours and minutes are not used here.
     */
    override fun onDurationValueChanged(hours: Int, minutes: Int) {
        ViewCompat.setBackgroundTintList(
            mNextButton,
            ColorStateList.valueOf(ACTIVE_BUTTON_COLOR)
        )
        mColorStatesForNextButtons[RatingPageViewPresenterFactory.RatingPageTypes.PT_TIME_SPENT.id] =
            ACTIVE_BUTTON_COLOR

    }


    /**
     * Both buttons start with the inactive tint until the color list is built.
     */
    private fun initNavigationButtons() {
        ViewCompat.setBackgroundTintList(
            mPreviousButton,
            ColorStateList.valueOf(DEFAULT_BUTTON_COLOR)
        )
        ViewCompat.setBackgroundTintList(
            mNextButton,
            ColorStateList.valueOf(DEFAULT_BUTTON_COLOR)
        )
        initNextButtonsColorStateList()
    }

    private fun configureTabLayout() {
        // The tab configurer is empty, so the mediator sets no text or icon and the tabs only
        // track the pager position.
        TabLayoutMediator(mTabLayout, mPager, true,
                 { _, _ -> } ).attach();
        // The last tab is hidden from the indicator
        val lastTab = mTabLayout.getTabAt(mTabLayout.getTabCount() - 1)
        if (lastTab != null && lastTab.view!=null) {
            lastTab.view.gone()
        }
        mTabLayout.setVisibility(View.VISIBLE)
    }

    /**
     * Notifies every registered listener that the rating flow is finished.
     */
    private fun onDoneButtonClicked() {
        for ( listener in listeners) {
            listener.onTerminateClicked()
        }
    }


    /**
     * Null when no LiveData is bound or it holds no value. The cast also lets a null payload
     * through.
     */
    private val ratingData: RatingModule?
        private get() {
            if (mData != null && mData!!.value != null) {
                return mData!!.value!!.data as RatingModule?
            }
            return null
        }

    private fun initNextButtonsColorStateList() {
        mColorStatesForNextButtons.clear()
        // Saved colors are reused only when their count equals the current page count, so a
        // different page list falls back to defaults. Clearing mSavedColorStates makes a restore
        // apply only once.
        if (mSavedColorStates.size == mAdapter.itemCount) {
            mColorStatesForNextButtons.addAll(mSavedColorStates)
            mSavedColorStates.clear()
        } else {
            mColorStatesForNextButtons.addAll(getDefaultColorStatesForNextButtons())
        }
    }

    /**
     * Pages of type PT_TIME_SPENT start active and all others inactive. For example, pages
     * satisfaction, time spent and comment give DEFAULT, ACTIVE, DEFAULT.
     */
    private fun getDefaultColorStatesForNextButtons(): ArrayList<Int> {
        val buttonColors = ArrayList<Int>()

        for (i in 0 until mAdapter.itemCount) {
            if (mAdapter.getItemViewType(i) == RatingPageViewPresenterFactory.RatingPageTypes.PT_TIME_SPENT.id) {
                buttonColors.add(i, ACTIVE_BUTTON_COLOR)
            } else {
                buttonColors.add(i, DEFAULT_BUTTON_COLOR)
            }
        }

        return buttonColors
    }

    /**
     * With 3 colors, page 0 at offset 0.5 blends colors 0 and 1 halfway. On the last page
     * pageIndex + 1 reaches the size, so that page's own color is used without blending. A null
     * from evaluate becomes 0.
     */
    private fun getButtonsColor(pageIndex: Int, positionOffset: Float): Int {
        val evaluated: Int
        if (pageIndex + 1 >= mColorStatesForNextButtons.size) {
            evaluated = mColorStatesForNextButtons[pageIndex]
        } else {
            evaluated = mArgbEvaluator.evaluate(
                positionOffset,
                mColorStatesForNextButtons[pageIndex],
                mColorStatesForNextButtons[pageIndex + 1]
            ) as Int? ?: 0

        }
        return evaluated
    }
    /**
     * Per-page-type selection callbacks, called from the onPageSelected callback registered on the
     * pager.
     */
    interface RatingListener:BasePageViewComponent.Listener{
        fun onSatisfactionScrolled();
        fun onDifficultyScrolled();
        fun onDurationScrolled();
        fun onCommentScrolled();
    }
}
