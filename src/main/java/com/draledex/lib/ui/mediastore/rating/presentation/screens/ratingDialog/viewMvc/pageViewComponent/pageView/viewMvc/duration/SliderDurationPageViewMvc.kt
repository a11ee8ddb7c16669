/*
 * Displays a duration as HH and MM text views and lets a FluidSlider edit whichever of the two is
 * selected. The text views hold the current value: getDuration parses them, and tapping one sets
 * mIsHourEnabled, recolors both views and relabels the slider ends from 0 to that field's maximum.
 * Moving the slider maps its position to a value, writes it into the selected text view and the
 * bubble, then reports the combined duration to every DurationPageEvents listener as hours and
 * minutes-in-hour. In portrait the hours field is preselected during init. Slider and click
 * listeners exist only between registerToObservables and unregisterFromObservables.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.duration

import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ramotion.fluidslider.FluidSlider
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.DurationPageEvents
import com.draledex.module_features_base.utils.TimeDurationUtil
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R

import kotlin.math.roundToInt

class SliderDurationPageViewMvc(
    inflater: LayoutInflater,
    container: ViewGroup?,
    private val mTimeDurationUtil: TimeDurationUtil,
    private val mMaxHoursDuration: Int
) : BaseObservableViewMvc<DurationPageEvents>(), DurationPageViewMvc {

    /**
     * TextViews section :
     */
    private val mTitleTextView: TextView
    /**
     * These text views must hold integer text from inflation on, because getDuration,
     * onHoursItemSelected and onMinutesItemSelected parse them with toInt, and in portrait init
     * already parses the hours view.
     */
    private val mMinutesTextView: TextView
    private val mHoursTextView: TextView
    private val mTimerHelpTextView: TextView
    private val mSliderHelpTextView: TextView
    private val mSlider: FluidSlider

    /**
     * Tapping the hours value makes the slider edit hours and swaps the timer help text for the
     * slider help text.
     */
    private val mHoursTextViewChangedListener = View.OnClickListener {
        onHoursItemSelected()
        mSliderHelpTextView.visibility = View.VISIBLE
        mTimerHelpTextView.visibility = View.INVISIBLE
    }
    private val mMinutesTextViewChangedListener = View.OnClickListener {
        onMinutesItemSelected()
        mSliderHelpTextView.visibility = View.VISIBLE
        mTimerHelpTextView.visibility = View.INVISIBLE
    }

    /**
     * For the value of state of the Hours (enable/active, disable/inactive)
     */
    private val COLOR_TEXT_VALUE_DISABLED = Color.GRAY
    /**
     * Property initializers run in source order before the init block below, so these colors are
     * ready when initView applies them.
     */
    private val COLOR_TEXT_VALUE_ENABLED = inflater.context.resources.getColor(R.color.primaryColor)

    /**
     * For the fluid slider design
     */
    private val COLOR_SLIDER_BACKGROUND = inflater.context.resources.getColor(R.color.primaryColor)
    private val COLOR_PROGRESS_BAR = inflater.context.resources.getColor(R.color.viewpager_color_comment_background_happy_face)
    private val COLOR_SLIDER_BAR_TEXT = inflater.context.resources.getColor(R.color.viewpager_color_comment_background_happy_face)

    companion object{
        private const val HOUR_IN_MINUTES = 60 // to convert hours to minutes
        private const val MIN_VALUE = 0
        private const val MAX_MINUTES = 59
        private const val TO_MILLI_SECONDS = 60000L
    }

    /**
     * False means the slider edits minutes; it stays false until the hours view is tapped or
     * portrait init selects hours.
     */
    private var mIsHourEnabled = false


    override fun setDuration(duration: Int, notify: Boolean) {
        if(notify)
            updateDuration(duration)
        else
            updateDurationSilently(duration)
    }

    /**
     * Example: texts "01" and "30" give 1 * 60 + 30 = 90 minutes.
     */
    override fun getDuration(): Int = (mHoursTextView.text.toString().toInt() * HOUR_IN_MINUTES) + mMinutesTextView.text.toString().toInt()

    override fun registerToObservables() {
        super.registerToObservables()
        mSlider.positionListener = onSliderValueChanged()
        mSlider.beginTrackingListener = onSliderTrackingBegin
        mSlider.endTrackingListener = onSliderTrackingEnd
        mHoursTextView.setOnClickListener(mHoursTextViewChangedListener)
        mMinutesTextView.setOnClickListener(mMinutesTextViewChangedListener)
    }

    override fun unregisterFromObservables() {
        super.unregisterFromObservables()
        mSlider.positionListener = null
        mSlider.beginTrackingListener = null
        mSlider.endTrackingListener = null
        mHoursTextView.setOnClickListener(null)
        mMinutesTextView.setOnClickListener(null)
    }

    init{
        val root = inflater.inflate(R.layout.rating_duration_with_slider_pageview, container, false)
        rootView = root

        /**
         * Init of the views
         */
        mTitleTextView = findViewById(R.id.rating_duration_title_textview)
        mMinutesTextView = findViewById(R.id.rating_duration_minutes_tv)
        mHoursTextView = findViewById(R.id.rating_duration_hours_tv)
        mTimerHelpTextView = findViewById(R.id.rating_duration_help_tv)
        mSliderHelpTextView = findViewById(R.id.rating_duration_slider_help_tv)
        mSlider = findViewById(R.id.rating_duration_slider)

        initView()

        // Only portrait preselects hours here; in other orientations no field is highlighted until
        // the user taps one.
        if(rootView.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            setPortraitView()
    }

    /**
     * Set colors and strings
     */
    private fun initView(){
        mSlider.colorBar = COLOR_SLIDER_BACKGROUND
        mSlider.colorProgressBar = COLOR_PROGRESS_BAR
        mSlider.colorBarText = COLOR_SLIDER_BAR_TEXT

        mTitleTextView.text = getString(R.string.page_rating_duration_title)
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.ic_rating_duration_title_text_size))
        mSliderHelpTextView.visibility = View.INVISIBLE
    }

    private fun setPortraitView(){
        mTimerHelpTextView.visibility = View.INVISIBLE
        onHoursItemSelected()
    }

    private fun getMinValue() = MIN_VALUE
    /**
     * The slider range follows the selected field: 0 to mMaxHoursDuration for hours, 0 to 59 for
     * minutes.
     */
    private fun getMaxValue() = if(mIsHourEnabled) mMaxHoursDuration else MAX_MINUTES

    /**
     * Treats the position as a fraction of the maximum; with minutes selected, position 0.5 gives
     * 0 + roundToInt(29.5) = 30.
     */
    private fun fromSliderPositionToDuration(sliderPosition: Float) = getMinValue() + (getMaxValue() * sliderPosition).roundToInt()

    /**
     * Only the text views change here; the slider position is not moved. A value of 90 minutes
     * becomes 5400000 ms before being split into hours and minutes-in-hour and zero-padded.
     */
    private fun updateDuration(duration: Int){
        val durationInMilli = duration * TO_MILLI_SECONDS
        val hours = mTimeDurationUtil.hoursOf(durationInMilli)
        val minutes = mTimeDurationUtil.minutesInHourOf(durationInMilli)
        mHoursTextView.text = formatValue(hours.toString())
        mMinutesTextView.text = formatValue(minutes.toString())
    }

    private fun updateDurationSilently(duration: Int){
        // Detaching positionListener keeps slider callbacks from rewriting the texts or notifying
        // listeners while the new value is written; a new lambda is attached afterwards.
        mSlider.positionListener = null
        updateDuration(duration)
        mSlider.positionListener = onSliderValueChanged()
    }

    /**
     * To call when taping on the HH item text view (HH:MM)
     */
    private fun onHoursItemSelected(){
        mIsHourEnabled = true
        // A null position means the slider already shows this value, so it is left where it is.
        val position = getUpdatedSliderPositionOrNull(mHoursTextView.text.toString().toInt())
        onItemSelected(
            COLOR_TEXT_VALUE_DISABLED,
            COLOR_TEXT_VALUE_ENABLED,
            position)
    }

    /**
     * To call when taping on the MM item text view (HH:MM)
     */
    private fun onMinutesItemSelected(){
        mIsHourEnabled = false
        val position = getUpdatedSliderPositionOrNull(mMinutesTextView.text.toString().toInt())
        onItemSelected(
            COLOR_TEXT_VALUE_ENABLED,
            COLOR_TEXT_VALUE_DISABLED,
            position)
    }

    /**
     * The first color goes to the minutes view and the second to the hours view, so selecting
     * hours passes disabled then enabled.
     */
    private fun onItemSelected(firstTextViewColor: Int, secondTextViewColor: Int, sliderCursorPos : Float?){
        // set color to the text
        mMinutesTextView.setTextColor(firstTextViewColor)
        mHoursTextView.setTextColor(secondTextViewColor)

        // set help text
        mSliderHelpTextView.visibility = View.VISIBLE

        // update the slider
        mSlider.startText = getMinValue().toString()
        // Reads getMaxValue after the caller has set mIsHourEnabled, so the end label matches the
        // newly selected field.
        mSlider.endText = getMaxValue().toString()
        mSlider.visibility = View.VISIBLE
        sliderCursorPos ?.let { mSlider.position = it }
    }

    /**
     * Return the new slider position affected if the new duration is different from the old one
     */
    private fun getUpdatedSliderPositionOrNull(newDuration : Int) : Float?{
        // Example with hours selected and mMaxHoursDuration 5: text "02" at position 0.4 maps back
        // to 2 and returns null, while text "03" returns 3 / 5 = 0.6.
        return if(newDuration != fromSliderPositionToDuration(mSlider.position))
                newDuration.toFloat() / getMaxValue().toFloat()
            else
                null
    }

    /**
     * Format the String value to show it as 03:01 instead of 3:1
     */
    private fun formatValue(value: String): String{
        // Only single-character values are padded: "3" becomes "03", "12" is unchanged.
        if(value.length == 1)   return "0$value"
        return value
    }

    /**
     * Update the text in the bubble (in the fluid slider)
     */
    private fun updateSliderBubbleText(duration: String){
        mSlider.bubbleText = duration
    }

    /**
     * Update text for the currently selected item HH or MM (with help of the fluid slider)
     */
    private fun updateTextViews(duration: String){
        // Receives already-padded text, so the views keep the two-digit form that getDuration
        // later parses.
        if(mIsHourEnabled)
            mHoursTextView .text = duration
        else
            mMinutesTextView.text = duration
    }

    private fun notifyListeners() {
        // Rebuilds the total from both text views after the selected one was updated, e.g. "02"
        // and "15" give 135 minutes, or 8100000 ms.
        val durationInMilli = getDuration() * TO_MILLI_SECONDS
        for(listener in listeners)
            listener.onDurationValueChanged(mTimeDurationUtil.hoursOf(durationInMilli), mTimeDurationUtil.minutesInHourOf(durationInMilli))
    }

    /**
     * Order matters: the bubble gets the raw value, the selected text view gets the padded one,
     * and listeners are notified last so getDuration reads the new text.
     */
    private fun onSliderValueChanged(): (Float) -> Unit = { sliderPosition ->
        val duration = fromSliderPositionToDuration(sliderPosition).toString()
        updateSliderBubbleText(duration)
        updateTextViews(formatValue(duration))
        notifyListeners()
    }

    /**
     * Hides the slider help text while the slider is tracked
     */
    private val onSliderTrackingBegin = {
        mSliderHelpTextView.visibility = View.INVISIBLE
    }

    /**
     * Shows the slider help text again when tracking ends
     */
    private val onSliderTrackingEnd = {
        mSliderHelpTextView.visibility = View.VISIBLE
    }
}
