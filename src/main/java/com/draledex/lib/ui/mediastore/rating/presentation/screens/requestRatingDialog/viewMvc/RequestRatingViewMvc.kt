/*
 * Builds the request-rating dialog's view from the rating_bottom_dialog_request layout and passes
 * its two button clicks on to listeners. The constructor inflates the layout, looks up each view
 * it uses into the lateinit fields, then runs initView once to fill titles, body text and button
 * labels from string resources. The body depends on moduleRate: an empty value shows the no-rating
 * block, and any other value shows the rating block with that value inserted. Listeners registered
 * through the base class receive onOkClicked or onCancelClicked on each tap.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.viewMvc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R

class RequestRatingViewMvc(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    moduleRate : String
) : BaseObservableViewMvc<RequestRatingViewMvc.Listener>() {

    /**
     * Callbacks fired on every registered listener when the positive or negative button is tapped.
     */
    interface Listener {
        fun onOkClicked()
        fun onCancelClicked()

    }

    /**
     * These are two alternative middle blocks, and initDialogTexts makes exactly one of them
     * visible.
     */
    private lateinit var mMiddleLayout : RelativeLayout
    private lateinit var mMiddleLayoutNoRating : RelativeLayout

    private lateinit var mDialogTopNoRatingTextView : TextView
    private lateinit var mDialogBottomNoRatingTextView : TextView
    private lateinit var mPositiveButton : Button
    private lateinit var mNegativeButton : Button
    private lateinit var mTitleTextView : TextView
    private lateinit var mSubTitleTextView : TextView
    private lateinit var mTopDialogTextView : TextView
    private lateinit var mMiddleDialogTextView : TextView
    private lateinit var mBottomDialogTextView : TextView
    private lateinit var mImageView : ImageView


    init {
        // attachToRoot is false, so parent only supplies layout params and the caller attaches the
        // view itself.
        setRootView(inflater.inflate(R.layout.rating_bottom_dialog_request, parent, false))
        mMiddleLayout = findViewById(R.id.rating_bottom_dialog_middle_rl)
        mMiddleLayoutNoRating = findViewById(R.id.rating_bottom_dialog_middle_no_rating_rl)
        mDialogTopNoRatingTextView = findViewById(R.id.rating_bottom_dialog_top_text_no_rating_tv)
        mDialogBottomNoRatingTextView = findViewById(R.id.rating_bottom_dialog_bottom_text_no_rating_tv)
        mPositiveButton = findViewById(R.id.rating_bottom_dialog_bottom_positive_button)
        mNegativeButton = findViewById(R.id.rating_bottom_dialog_bottom_negative_button)
        mTitleTextView = findViewById(R.id.rating_bottom_dialog_title)
        mSubTitleTextView = findViewById(R.id.rating_bottom_dialog_sub_title)
        mTopDialogTextView = findViewById(R.id.rating_bottom_dialog_text_top)
        mMiddleDialogTextView = findViewById(R.id.rating_bottom_dialog_text_middle)
        mBottomDialogTextView = findViewById(R.id.rating_bottom_dialog_text_bottom)
        mImageView = findViewById(R.id.rating_bottom_dialog_image)

        // Runs only after every lateinit field is assigned, because touching one earlier throws
        // UninitializedPropertyAccessException.
        initView(moduleRate)
    }


    private fun initView(moduleRate : String){
        initImageView()
        initTitles()
        initDialogTexts(moduleRate)
        initButtons()
    }



    /**
     * For example, moduleRate "4.5" hides the no-rating block and sets the middle text to "4.5"
     * followed by the part_2 string. An empty string swaps the visibilities and uses the two
     * no-rating strings instead. No trimming is done, so a blank string such as " " counts as a
     * rating.
     */
    private fun initDialogTexts(moduleRate : String){
        if (moduleRate.isEmpty()){
            mMiddleLayout.visibility = View.GONE
            mMiddleLayoutNoRating.visibility = View.VISIBLE
            mDialogTopNoRatingTextView.text = getString(R.string.dialog_request_rating_message_no_rating_part_1)
            mDialogBottomNoRatingTextView.text = getString(R.string.dialog_request_rating_message_no_rating_part_2)
        }else{
            mMiddleLayout.visibility = View.VISIBLE
            mMiddleLayoutNoRating.visibility = View.GONE

            mTopDialogTextView.text = getString(R.string.dialog_request_rating_message_rating_part_1)
            // The rating value is prepended directly, with no separator added here.
            mMiddleDialogTextView.text = moduleRate + getString(R.string.dialog_request_rating_message_rating_part_2)
            mBottomDialogTextView.text = getString(R.string.dialog_request_rating_message_rating_part_3)
        }
    }

    private fun initImageView(){

    }


    private fun initTitles(){
        mTitleTextView.text = getString(R.string.dialog_request_rating_title)
        mSubTitleTextView.text = getString(R.string.dialog_request_rating_sub_title)
    }

    private fun initButtons(){
        mPositiveButton.text = getString(R.string.dialog_request_rating_button_ok)
        mNegativeButton.text = getString(R.string.dialog_request_rating_button_no)

        // Each click walks the base class's listeners, so every registered listener is notified,
        // and with none registered a tap does nothing.
        mPositiveButton.setOnClickListener { listeners.forEach { listener -> listener.onOkClicked() } }
        mNegativeButton.setOnClickListener { listeners.forEach { listener -> listener.onCancelClicked() } }
    }







}
