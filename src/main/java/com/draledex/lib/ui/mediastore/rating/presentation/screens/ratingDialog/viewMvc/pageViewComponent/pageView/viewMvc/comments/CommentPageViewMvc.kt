/*
 * Builds and drives one page of a rating dialog where the user types a free-text comment. The
 * constructor inflates the layout, sets text sizes, default happy-face texts and a background, and
 * creates a text watcher. initialize then applies either the sad look or the happy look, chosen
 * from a CommentDynamicStrategy. registerToObservables attaches the watcher, which reports every
 * edit to all listeners through onCommentTextChanged, and a global-layout listener that hides the
 * image, title and subtitle while the keyboard looks open; unregisterFromObservables detaches
 * both. release hides the keyboard when the comment field has focus.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.comments

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.CommentDynamicStrategy
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.CommentPageEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.RatingPageViewMvc
import com.draledex.module_presentation_base.extensions.hideKeyboard
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R
import kotlin.math.roundToInt

/**
 * Open so subclasses can override initialize and release and read the chosen face type.
 */
open class CommentPageViewMvc(
    inflater: LayoutInflater,
    container: ViewGroup?
)  : BaseObservableViewMvc<CommentPageEvents>(), RatingPageViewMvc<CommentPageEvents> {

    /**
     * Stays neutral until initialize stores the type it resolved from the strategy.
     */
    protected var mDynamicStrategyType:CommentDynamicStrategy.ViewFaceType = CommentDynamicStrategy.ViewFaceType.VFT_NEUTRAL_FACE
    private val mCommentTextWatcher: TextWatcher
    private val mCommentTitleTextView: TextView
    private val mCommentEditText: EditText
    private val mImageView: ImageView
    private val mTitleTextView: TextView
    private val mSubTitleTextView: TextView
    private val mLayout: ViewGroup

    /**
     * Inner class, so each instance belongs to one page and reports keyboard state only through
     * the callback it was given.
     */
    private inner class KeyboardToggleListener(
        private val root: View?,
        private val onKeyboardToggleAction: (isOpened: Boolean) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {

        // The keyboard is considered open when the window is more than 200dp taller than the root layout.
        override fun onGlobalLayout() {
            // With a null root nothing runs, so the callback is never invoked.
            root?.let {
                // Example: at density 3, 200dp is 600px; a 2400px window with a 1500px layout
                // differs by 900px, so the keyboard counts as open.
                val isOpen = it.rootView.height - it.height > dpToPx(it, 200f)
                onKeyboardToggleAction.invoke(isOpen)
            }
        }

        /**
         * Converts using the view's display metrics and rounds to the nearest pixel, e.g. 200dp at
         * density 2.75 gives 550.
         */
        private fun dpToPx(view: View, dp: Float): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.resources.displayMetrics)
                .roundToInt()
        }

    }

    /**
     * Null until registerToObservables runs, and also null when addKeyboardToggleListener found no
     * view tree observer.
     */
    private var mKeyboardListener: KeyboardToggleListener? = null

    init {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // not added to it here.
        val rootView = inflater.inflate(R.layout.rating_comment_pageview, container, false)
        setRootView(rootView)
        mLayout = findViewById<ViewGroup>(R.id.rating_comment_layout)
        mCommentEditText = findViewById<EditText>(R.id.rating_comment_editText)
        mImageView = findViewById<ImageView>(R.id.rating_comment_imageview)
        mTitleTextView = findViewById<TextView>(R.id.rating_comment_title)
        mSubTitleTextView = findViewById<TextView>(R.id.rating_comment_subtitle)
        mCommentTitleTextView = findViewById<TextView>(R.id.rating_comment_text_title)

        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        mTitleTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getContext().resources.getDimension(R.dimen.ic_rating_comments_title_text_size)
        )
        mSubTitleTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getContext().resources.getDimension(R.dimen.ic_rating_comments_subtitle_text_size)
        )
        mCommentTitleTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getContext().resources.getDimension(R.dimen.ic_rating_comments_edit_title_size)
        )
        mCommentEditText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getContext().resources.getDimension(R.dimen.ic_rating_comments_edit_text_size)
        )

        // Happy-face texts are shown before initialize runs; a later neutral initialize keeps the
        // same texts because it takes the non-sad branch.
        mTitleTextView.setText(getString(R.string.page_rating_comments_title_happy_face))
        mSubTitleTextView.setText(getString(R.string.page_rating_comments_sub_title_happy_face))
        mCommentTitleTextView.setText(getString(R.string.page_rating_comments_edittext_title))
        mCommentEditText.setHint(getString(R.string.page_rating_comments_edittext_hint))

        mLayout.setBackgroundColor(
            getContext().resources.getColor(R.color.viewpager_color_comment_background_happy_face))

        // Created here but attached only in registerToObservables, so edits made before
        // registration reach no listener.
        mCommentTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // An empty field shows its hint in italics; once text is typed it turns
                    // normal. The typeface changes only after an edit, so before the first edit
                    // the layout's own style applies.
                    if (it.isEmpty())
                        mCommentEditText.setTypeface(null, Typeface.ITALIC)
                    else
                        mCommentEditText.setTypeface(null, Typeface.NORMAL)
                }

            }

            // Sends the whole current text, not just the changed part, to each listener.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    for (listener in getListeners()) {
                        listener.onCommentTextChanged(it.toString())
                    }
                }
            }
        }
    }

    /**
     * While the watcher is attached, this programmatic text also fires afterTextChanged and
     * reaches the listeners.
     */
    fun setComment(comment: String) {
        mCommentEditText.setText(comment)
    }

    open fun initialize(commentDynamicStrategy: CommentDynamicStrategy?) {
        // A null strategy, or a null result from get(), falls back to the neutral face.
        val type = commentDynamicStrategy?.get() ?: CommentDynamicStrategy.ViewFaceType.VFT_NEUTRAL_FACE
        mDynamicStrategyType = type
        updateViewAccordingToDynamicStrategy(type)
    }

    open fun release() {
        closeKeyboard()
    }

    private fun updateViewAccordingToDynamicStrategy(dynamicStrategyType: CommentDynamicStrategy.ViewFaceType) {
        // Only VFT_SAD_FACE gets the sad look; every other type, neutral included, gets the happy
        // one. Example: with a 20px subtitle dimen and a 20px title dimen, the sad look shows a
        // 22px subtitle and a 16px title.
        if (dynamicStrategyType == CommentDynamicStrategy.ViewFaceType.VFT_SAD_FACE) {
            mTitleTextView.setText(getString(R.string.page_rating_comments_title_sorry_face))
            mSubTitleTextView.setText(getString(R.string.page_rating_comments_sub_title_sorry_face))
            mImageView.setImageResource(R.drawable.ic_emo_sad)
            mLayout.setBackgroundColor(
                getContext().resources.getColor(R.color.viewpager_color_comment_background_sorry_face)
            )
            mSubTitleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getContext().resources.getDimension(R.dimen.ic_rating_comments_subtitle_text_size) * 1.1f
            )
            mTitleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getContext().resources.getDimension(R.dimen.ic_rating_comments_title_text_size) * 0.8f
            )
            mCommentTitleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getContext().resources.getDimension(R.dimen.ic_rating_comments_edit_title_size) * 1.1f
            )
            mCommentEditText.setBackground(getContext().resources.getDrawable(R.drawable.rating_edittext_selector_sorry_face))
        } else {
            // Resets every property the sad branch changes, so moving from sad back to another
            // type fully restores the happy look.
            mTitleTextView.setText(getString(R.string.page_rating_comments_title_happy_face))
            mSubTitleTextView.setText(getString(R.string.page_rating_comments_sub_title_happy_face))
            mImageView.setImageResource(R.drawable.ic_rating_done)
            mLayout.setBackgroundColor(
                getContext().resources.getColor(R.color.viewpager_color_comment_background_happy_face)
            )
            mSubTitleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getContext().resources.getDimension(R.dimen.ic_rating_comments_subtitle_text_size)
            )
            mTitleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getContext().resources.getDimension(R.dimen.ic_rating_comments_title_text_size)
            )
            mCommentTitleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getContext().resources.getDimension(R.dimen.ic_rating_comments_edit_title_size)
            )
            mCommentEditText.setBackground(getContext().resources.getDrawable(R.drawable.rating_edittext_selector_happy_face))
        }
    }

    private fun closeKeyboard() {
        // Without focus the keyboard is not assumed to belong to this field, so nothing is hidden.
        if (mCommentEditText.hasFocus()) {
            // The hide goes through ThreadsHelper.runOnUiThread, so release may be called from
            // code that is not already on that thread.
            ThreadsHelper.runOnUiThread {
                mCommentEditText.hideKeyboard()
            }
        }
    }

    override fun registerToObservables() {
        // The base class registers first, and then the watcher and the keyboard listener are
        // added.
        super.registerToObservables()
        mCommentEditText.addTextChangedListener(mCommentTextWatcher)

        // The listener is kept so unregisterFromObservables can remove the same instance.
        // INVISIBLE rather than GONE keeps the views' space reserved while they are hidden.
        mKeyboardListener = addKeyboardToggleListener { isOpen ->
            if (isOpen) {
                mImageView.visibility = View.INVISIBLE
                mTitleTextView.visibility = View.INVISIBLE
                mSubTitleTextView.visibility = View.INVISIBLE
            } else {
                mImageView.visibility = View.VISIBLE
                mTitleTextView.visibility = View.VISIBLE
                mSubTitleTextView.visibility = View.VISIBLE
            }

        }
    }

    override fun unregisterFromObservables() {
        super.unregisterFromObservables()
        mCommentEditText.removeTextChangedListener(mCommentTextWatcher)
        // If no keyboard listener was added, there is nothing to remove.
        mKeyboardListener?.let { removeKeyboardToggleListener(it) }
    }

    private fun addKeyboardToggleListener(onKeyboardToggleAction: (isOpened: Boolean) -> Unit): KeyboardToggleListener? {
        val listener = KeyboardToggleListener(mLayout, onKeyboardToggleAction)
        // When the layout has no view tree observer, no listener is added and null is returned.
        return mLayout.viewTreeObserver?.run {
            addOnGlobalLayoutListener(listener)
            listener
        }
    }

    /**
     * removeOnGlobalLayoutListener matches by instance, so this must receive the exact object that
     * was added.
     */
    private fun removeKeyboardToggleListener(listener: KeyboardToggleListener) {
        mLayout.viewTreeObserver?.run {
            removeOnGlobalLayoutListener(listener)
        }
    }
}
