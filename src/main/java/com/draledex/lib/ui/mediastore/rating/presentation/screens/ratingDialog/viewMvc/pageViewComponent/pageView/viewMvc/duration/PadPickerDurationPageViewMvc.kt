/*
 * Shows a pad-style TimeDurationPicker limited to mMaxHoursDuration hours and 59 minutes, with
 * durations passed in and out as minutes while the picker itself holds milliseconds. Each picker
 * duration change is forwarded to every DurationPageEvents listener as hours and minutes-in-hour.
 * Pad callbacks record whether a field is selected and show snackbars for clicks with no field
 * selected or for out-of-range values. Both picker listeners are attached in registerToObservables
 * and removed in unregisterFromObservables, and setDuration with notify false briefly detaches the
 * duration listener so that write reaches no listener.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.duration

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.draledex.components.timedurationpicker.TimeDurationPicker
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.DurationPageEvents
import com.draledex.module_features_base.utils.TimeDurationUtil
import com.draledex.module_presentation_base.extensions.showSnackbar
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R

class PadPickerDurationPageViewMvc(
    inflater: LayoutInflater,
    container: ViewGroup?,
    private val mTimeDurationUtil: TimeDurationUtil,
    private val mMaxHoursDuration: Int
) :
    BaseObservableViewMvc<DurationPageEvents>(), DurationPageViewMvc {

    private val mTitleTextView: TextView
    private val mDurationPicker: TimeDurationPicker
    /**
     * Starts false, so a pad click before the picker reports a field as enabled shows the
     * no-field-selected snackbar.
     */
    private var mPadEnabled = false

    companion object {
        /**
         * Milliseconds per minute; setDuration(5, ...) hands the picker 300000 ms.
         */
        private const val TO_MILLI_SECONDS = 60000L
        /**
         * Passed to setMaxMinutes in init as the upper bound for the minutes field.
         */
        private const val MAX_MINUTES = 59
    }

    override fun setDuration(duration: Int, notify: Boolean) {
        if (notify) {
            updateDuration(duration)
        } else {
            updateDurationSilently(duration)
        }
    }

    /**
     * Converts the picker's millisecond value back to minutes through mTimeDurationUtil, the
     * reverse direction of the multiplication in updateDuration.
     */
    override fun getDuration(): Int = mTimeDurationUtil.minutesOf(mDurationPicker.duration)

    private val mDurationChangedListener = TimeDurationPicker.OnDurationChangedListener { _, duration ->
        for(listener in listeners)
        {
            listener.onDurationValueChanged(mTimeDurationUtil.hoursOf(duration), mTimeDurationUtil.minutesInHourOf(duration))
        }
    }

    private val mPadChangedListener: TimeDurationPicker.OnPadChangedListener = object:TimeDurationPicker.OnPadChangedListener{
        override fun onPadDisabled() {
            mPadEnabled = false
        }

        override fun onPadEnabled() {
            mPadEnabled = true
        }

        override fun onPadClicked() {
            if(!mPadEnabled)
                rootView.showSnackbar(getString(R.string.page_rating_duration_message_error_no_field_selected), 0)
        }

        // Any unitType other than 0 is labelled as minutes; the message ends with the allowed
        // maximum followed directly by the unit text.
        override fun onInvalidValue(unitType: Int, maxValueAllowed: Int) {
            // unit type 0 is the hour unit
            var unit = if(unitType == 0)
                getString(R.string.page_rating_duration_invalid_value_unit_hour)
            else
                getString(R.string.page_rating_duration_invalid_value_unit_minutes)

            var message = getString(R.string.page_rating_duration_message_error_invalid_value) +
                    " : $maxValueAllowed$unit"
            rootView.showSnackbar(message, 0)
        }
    }

    private fun updateDuration(duration: Int) {
        mDurationPicker.duration = duration * TO_MILLI_SECONDS
    }

    private fun updateDurationSilently(duration: Int) {
        // Clearing the listener stops the picker from forwarding this write to DurationPageEvents
        // listeners; it is set again right after.
        mDurationPicker.setOnDurationChangeListener(null)
        updateDuration(duration)
        mDurationPicker.setOnDurationChangeListener(mDurationChangedListener)
    }

    init{
        val root = inflater.inflate(R.layout.rating_duration_pageview, container, false)
        rootView = root
        mTitleTextView = findViewById(R.id.rating_duration_title_textview)
        mDurationPicker = findViewById(R.id.rating_duration_timePicker)
        mTitleTextView.text = getString(R.string.page_rating_duration_title)
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.ic_rating_duration_title_text_size))
        mDurationPicker.setTimeUnits(1)
        mDurationPicker.setMaxHours(mMaxHoursDuration)
        mDurationPicker.setMaxMinutes(MAX_MINUTES)
    }


    override fun registerToObservables() {
        super.registerToObservables()
        mDurationPicker.setOnDurationChangeListener(mDurationChangedListener)
        mDurationPicker.setOnPadChangeListener(mPadChangedListener)
    }

    override fun unregisterFromObservables() {
        super.unregisterFromObservables()
        mDurationPicker.setOnDurationChangeListener(null)
        mDurationPicker.setOnPadChangeListener(null)
    }
}
