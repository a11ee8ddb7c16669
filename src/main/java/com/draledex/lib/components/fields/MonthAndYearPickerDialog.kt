/*
 * Shows a month-and-year picker in a dialog whose selectable months shrink at the edges of a
 * configured year range. A Configuration passed to configure() is read in onCreateView, which sets
 * the year bounds and builds the month list for the default year. It is read again in
 * onViewCreated, which applies the title and button styling. Changing the year rebuilds the month
 * picker's range and labels. Callers read the result through getMonthValue and getYearValue,
 * usually from inside a button listener.
 */
package com.draledex.lib.components.fields

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import com.draledex.lib.components.button.STPrimaryButton
import com.draledex.lib.components.fields.STCalendarPicker.MonthCalendar
import com.brineto.R
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * DialogFragment needs a no-argument constructor to be recreated; the context of the secondary one
 * is never used. A recreated dialog starts with no configuration and no button listeners.
 */
class MonthAndYearPickerDialog(): DialogFragment() {

	constructor(context: Context) : this()

	// Views bound in onCreateView
	private lateinit var titleTextView: TextView
	private lateinit var leftButton: STPrimaryButton
	private lateinit var rightButton: STPrimaryButton
	private lateinit var yearPicker: NumberPicker
	private lateinit var monthPicker: NumberPicker

	/**
	 * Looked up only when a button is tapped, so a listener set after the dialog is shown still
	 * fires; with none set, the tap does nothing.
	 */
	private var leftButtonClickListener: LeftButtonClickListener? = null
	private var rightButtonClickListener: RightButtonClickListener? = null

	/**
	 * Stays null unless configure() runs before the view is created; when null, the pickers keep
	 * their layout defaults and no styling is applied.
	 */
	private var configuration: Configuration? = null
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.month_year_picker_dialog, container, false)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		titleTextView = view.findViewById(R.id.title)
		leftButton = view.findViewById(R.id.yes_button)
		rightButton = view.findViewById(R.id.no_button)
		yearPicker = view.findViewById(R.id.year_picker)
		monthPicker = view.findViewById(R.id.month_picker)

		// Configuration's year fields are non-null, so the elvis return skips only when no
		// configuration exists; the minimum is set before the maximum.
		configuration?.minYear.let {
			yearPicker.minValue = it ?: return@let
		}

		configuration?.maxYear.let {
			yearPicker.maxValue = it ?: return@let
		}

		// Builds the month range for the default year before the change listener is attached, so
		// the first year shown already has correct month limits.
		configuration?.defaultYear.let {
			configurePickerForSelectedDate(it ?: return@let)
		}

		yearPicker.setOnValueChangedListener { _, _, newVal ->
			configurePickerForSelectedDate(newVal)
		}
		configuration?.defaultMonth.let {
			monthPicker.value = it ?: return@let
		}
		configuration?.defaultYear.let {
			yearPicker.value =
					it ?: return@let
		}

		return view
	}

	/**
	 * Picks the month bounds from the year's position in the range. A single-year range uses both
	 * minMonth and maxMonth. The first year uses only minMonth, the last year only maxMonth, and
	 * any other year the full range.
	 */
	private fun configurePickerForSelectedDate(year: Int){
		resetMonthPickerValuesBeforeRecreate()
		val minMonth: Int
		val maxMonth: Int
		if (configuration?.minYear == configuration?.maxYear) {
			minMonth = configuration?.minMonth ?: MonthCalendar.JANUARY.value
			maxMonth = configuration?.maxMonth ?: MonthCalendar.DECEMBER.value
		} else if (configuration?.minYear == year) {
			minMonth = configuration?.minMonth ?: MonthCalendar.JANUARY.value
			maxMonth = MonthCalendar.DECEMBER.value
		} else if (configuration?.maxYear == year) {
			minMonth = MonthCalendar.JANUARY.value
			maxMonth = configuration?.maxMonth ?: MonthCalendar.DECEMBER.value
		} else {
			minMonth = MonthCalendar.JANUARY.value
			maxMonth = MonthCalendar.DECEMBER.value
		}
		// Example: with minMonth 2 and maxMonth 5 in a single-year range, the array holds 4 names,
		// index 0 being getMonth(2), and the picker's range becomes 2..5.
		val monthArray = Array(maxMonth-minMonth+1){""}
		for(i in minMonth..maxMonth){
			monthArray[i-minMonth] = getMonth(i)
		}
		monthPicker.minValue = minMonth
		monthPicker.maxValue = maxMonth
		monthPicker.displayedValues = monthArray
	}

	/**
	 * Puts the picker back to the full month list and range first, so each narrowing step that
	 * follows starts from labels that cover every value in the current range.
	 */
	private fun resetMonthPickerValuesBeforeRecreate(){
		val monthArray = Array(MonthCalendar.DECEMBER.value + 1){""}
		for(i in MonthCalendar.JANUARY.value..MonthCalendar.DECEMBER.value){
			monthArray[i-MonthCalendar.JANUARY.value] = getMonth(i)
		}
		monthPicker.displayedValues = monthArray
		monthPicker.minValue = MonthCalendar.JANUARY.value
		monthPicker.maxValue = MonthCalendar.DECEMBER.value
	}

	/**
	 * The value indexes DateFormatSymbols' months for the default locale, where January is at
	 * index 0; the first letter is title-cased, because some locales give month names in lower
	 * case.
	 */
	private fun getMonth(month: Int): String {
		var monthString = DateFormatSymbols().months[month]
		if (monthString.isNotEmpty())
			monthString = monthString[0].titlecase() + monthString.substring(1)
		return monthString
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs after onCreateView has bound the views, which applyConfiguration needs.
		configuration?.let { applyConfiguration(it) }
		rightButton.setOnClickListener {
			rightButtonClickListener?.onRightButtonClick()
		}
		leftButton.setOnClickListener {
			leftButtonClickListener?.onLeftButtonCLick()
		}
	}

	fun configure(configuration: Configuration) {
		this.configuration = configuration
	}

	private fun applyConfiguration(configuration: Configuration) {
		titleTextView.text = configuration.title
		configuration.leftButtonText?.let { leftButton.text = it }
		configuration.rightButtonText?.let { rightButton.text = it }
		configuration.leftButtonColor?.let { leftButton.setBackgroundColor(it) }
		configuration.leftButtonTextColor?.let { leftButton.setTextColor(it) }
		configuration.rightButtonColor?.let { rightButton.setBackgroundColor(it) }
		configuration.rightButtonTextColor?.let { rightButton.setTextColor(it) }
	}

	fun setOnLeftButtonClickListener(listener: LeftButtonClickListener) {
		leftButtonClickListener = listener
	}

	fun setOnRightButtonClickListener(listener: RightButtonClickListener) {
		rightButtonClickListener = listener
	}

	/**
	 * Both getters read lateinit views, so calling them before onCreateView throws
	 * UninitializedPropertyAccessException.
	 */
	fun getMonthValue(): Int = monthPicker.value

	fun getYearValue(): Int = yearPicker.value

	fun interface RightButtonClickListener {
		fun onRightButtonClick()
	}

	fun interface LeftButtonClickListener {
		fun onLeftButtonCLick()
	}

	/**
	 * The default years are computed from the current calendar year each time a Configuration is
	 * built.
	 */
	data class Configuration(
		val title: String? = null,
		@DrawableRes val icon: Int? = null,
		val leftButtonText: String? = null,
		@ColorInt val leftButtonColor: Int? = null,
		@ColorInt val leftButtonTextColor: Int? = null,
		val rightButtonText: String? = null,
		@ColorInt val rightButtonTextColor: Int? = null,
		@ColorInt val rightButtonColor: Int? = null,
		val minYear: Int = 1950,
		val maxYear: Int = Calendar.getInstance().get(Calendar.YEAR),
		val minMonth: Int = MonthCalendar.JANUARY.value,
		val maxMonth: Int = MonthCalendar.DECEMBER.value,
		val defaultMonth: Int = MonthCalendar.JANUARY.value,
		val defaultYear: Int = Calendar.getInstance().get(Calendar.YEAR)
	)
}
