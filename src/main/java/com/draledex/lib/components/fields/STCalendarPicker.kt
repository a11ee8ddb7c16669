/*
 * A form field that shows a chosen date as text beside an icon, and opens a month-and-year picker
 * dialog when tapped. When the user confirms, it stores the first day of the chosen month at
 * midnight UTC as epoch milliseconds, writes the formatted value into the text, and notifies the
 * callback. `Configuration` bundles every setting, and `configure` applies it through the
 * individual setters before validating the year and month bounds. The constructor applies a
 * default `Configuration` that has no `FragmentManager`, so one must be supplied before
 * `openPicker` runs.
 */
package com.draledex.lib.components.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import com.draledex.lib.components.colors.StudiColor
import com.brineto.R
import com.brineto.databinding.CalendarPickerLayoutBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class STCalendarPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * `calendarPickerOpened` fires on every tap, before the dialog is built. `dateSelected` fires
     * only after confirmation and receives the same UTC milliseconds that `getTime` returns.
     */
    interface CalendarPickerCallback {
        fun dateSelected(time: Long)
        fun calendarPickerOpened()
    }

    /**
     * Each entry wraps the zero-based `java.util.Calendar` month constant, so `JANUARY.value` is 0
     * and `DECEMBER.value` is 11.
     */
    enum class MonthCalendar(val value: Int) {
        JANUARY(Calendar.JANUARY),
        FEBRUARY(Calendar.FEBRUARY),
        MARCH(Calendar.MARCH),
        APRIL(Calendar.APRIL),
        MAY(Calendar.MAY),
        JUNE(Calendar.JUNE),
        JULY(Calendar.JULY),
        AUGUST(Calendar.AUGUST),
        SEPTEMBER(Calendar.SEPTEMBER),
        OCTOBER(Calendar.OCTOBER),
        NOVEMBER(Calendar.NOVEMBER),
        DECEMBER(Calendar.DECEMBER);

        companion object {
            /**
             * `first` throws `NoSuchElementException` for any value outside 0..11.
             */
            fun fromInt(value: Int) = MonthCalendar.values().first { it.value == value }
        }
    }

    /**
     * Of these, `openPicker` handles only `MONTH_YEAR`; every other type makes it throw.
     */
    enum class CalendarType {
        DAY, MONTH, YEAR, DAY_MONTH, DAY_MONTH_YEAR, MONTH_YEAR
    }

    private var binding: CalendarPickerLayoutBinding
    private lateinit var supportFragmentManager: FragmentManager
    private var calendarPickerCallback: CalendarPickerCallback? = null
    private var isTextFieldBackgroundLight: Boolean = false
    private var calendarType: CalendarType? = null
    /**
     * These initial values are overwritten by `configure(Configuration())` during construction, so
     * the `Configuration` defaults are the ones that take effect.
     */
    private var minYear: Int = 1950
    private var minMonth: Int = MonthCalendar.JANUARY.value
    /**
     * The current year is read once, when the view is created.
     */
    private var maxYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    private var maxMonth: Int = MonthCalendar.DECEMBER.value
    private var defaultYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    private var defaultMonth: Int = MonthCalendar.JANUARY.value
    private var outputFormat: DateFormat? = null
    private var dialogTitle: String = "Sélectionner une date"
    /**
     * Stays null until a date is confirmed in the dialog; `setText` does not change it.
     */
    private var currentTime: Long? = null

    data class Configuration(
        var calendarType: CalendarType = CalendarType.MONTH_YEAR,
        var text: String = "",
        var hint: String = "",
        var contentDescription: String = "",
        var dialogTitle: String = "Sélectionner une date",
        var enabled: Boolean = true,
        var calendarPickerCallback: CalendarPickerCallback? = null,
        var supportManager: FragmentManager? = null,
        var dateOutputFormat: DateFormat? = SimpleDateFormat("MM/yyyy", Locale.getDefault()),
        var minYear: Int = 1950,
        var minMonth: Int = MonthCalendar.JANUARY.value,
        var maxYear: Int = Calendar.getInstance().get(Calendar.YEAR),
        var maxMonth: Int = MonthCalendar.DECEMBER.value,
        var defaultYear: Int = Calendar.getInstance().get(Calendar.YEAR),
        var defaultMonth: Int = MonthCalendar.JANUARY.value,
        var icon: Int = R.drawable.ic_calendar,
        var isLightBackground: Boolean = false
    )

    /**
     * Inflation must come before `bind`, because `bind` looks up the inflated children inside this
     * layout. The default configuration has a null `supportManager`, so the `FragmentManager` is
     * left unset.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.calendar_picker_layout, this)
        this.binding = CalendarPickerLayoutBinding.bind(this)
        this.configure(Configuration())
        this.setOnClickListener {
            calendarPickerCallback?.calendarPickerOpened()
            openPicker()
        }
    }
    
    /**
     * The background depends on `isTextFieldBackgroundLight`, so that flag must be set before this
     * is called; `configure` sets it first for this reason.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val textFieldBackground =
            if (isTextFieldBackgroundLight) R.drawable.text_field_background_light else R.drawable.text_field_background

        binding.container.background = when (enabled) {
            true -> ResourcesCompat.getDrawable(resources, textFieldBackground, null)
            false -> ResourcesCompat.getDrawable(resources, R.drawable.text_field_disabled_background, null)
        }
        // Pushes the state down to the text view and icon, so they also look and behave disabled.
        this.children.forEach { it.isEnabled = enabled }
    }

    fun setText(text: String) {
        binding.textView.text = text
    }

    fun setHint(hint: String) {
        binding.textView.hint = hint
    }

    /**
     * Builds a new dialog on every call, seeded with the current bounds and defaults, so setter
     * changes made between openings take effect the next time.
     */
    fun openPicker() {
        when (this.calendarType) {
            CalendarType.MONTH_YEAR -> {
                val monthAndYearPickerDialog = MonthAndYearPickerDialog(context)
                monthAndYearPickerDialog.configure(
                    MonthAndYearPickerDialog.Configuration(
                        title = dialogTitle,
                        rightButtonColor = StudiColor.Blue.get(),
                        leftButtonText = "Annuler",
                        rightButtonText = "Valider",
                        minYear = minYear,
                        maxYear = maxYear,
                        minMonth = minMonth,
                        maxMonth = maxMonth,
                        defaultMonth = defaultMonth,
                        defaultYear = defaultYear
                    )
                )
                monthAndYearPickerDialog.setOnLeftButtonClickListener {
                    monthAndYearPickerDialog.dismiss()
                }
                // Confirming updates the stored time, the visible text and the callback, in that
                // order, and then closes the dialog.
                monthAndYearPickerDialog.setOnRightButtonClickListener {
                    // First day of the selected month, in UTC
                    val calendar = Calendar.getInstance()
                    calendar.timeZone = TimeZone.getTimeZone("UTC")
                    // The month is the zero-based Calendar value, so 0 means January, and the day
                    // is fixed to 1, at midnight.
                    calendar.set(
                        monthAndYearPickerDialog.getYearValue(),
                        monthAndYearPickerDialog.getMonthValue(),
                        1, 0, 0, 0
                    )
                    currentTime = calendar.timeInMillis
                    // The format is cloned, so switching its time zone to UTC does not change the
                    // shared format object. With the default "MM/yyyy", month value 2 in year Y
                    // shows as "03/Y". If no format was ever set, the text is left unchanged.
                    outputFormat?.let { (it.clone() as DateFormat).apply { timeZone = calendar.timeZone }.format(calendar.time) }?.let { this.setText(it) }
                    // This is non-null here because it was assigned just above.
                    calendarPickerCallback?.dateSelected(currentTime!!)
                    monthAndYearPickerDialog.dismiss()
                }
                // Throws `UninitializedPropertyAccessException` if neither `configure` with a
                // `supportManager` nor `setSupportFragmentManager` has run.
                monthAndYearPickerDialog.show(supportFragmentManager, "monthAndYearPickerDialog")
            }
            else -> throw IllegalArgumentException("CalendarType : ${this.calendarType?.name} IS NOT IMPLEMENTED YET")
        }
    }

    fun getText() = binding.textView.text.toString()
    
    /**
     * Returns null before any confirmation, even if text was set manually.
     */
    fun getTime() = currentTime

    fun setIcon(icon: Int) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, icon))
    }

    fun setDialogTitle(dialogTitle: String) {
        this.dialogTitle = dialogTitle
    }

    /**
     * Every setter runs before the checks. A failing `check` therefore throws
     * `IllegalStateException` after the new values have already been applied to the view.
     */
    fun configure(configuration: Configuration) {
        this.isTextFieldBackgroundLight = configuration.isLightBackground
        this.setCalendarType(configuration.calendarType)
        this.setText(configuration.text)
        this.binding.textView.contentDescription = configuration.contentDescription
        this.setHint(configuration.hint)
        // Runs after the background flag is set, so the enabled background matches
        // `isLightBackground`.
        this.setEnabled(configuration.enabled)
        this.setCalendarPickerCallback(configuration.calendarPickerCallback)
        configuration.supportManager?.let { this.setSupportFragmentManager(it) }
        // A null format leaves the previously set format in place rather than clearing it.
        configuration.dateOutputFormat?.let { this.setOutputFormat(it) }
        this.setMinYear(configuration.minYear)
        this.setMinMonth(configuration.minMonth)
        this.setMaxYear(configuration.maxYear)
        this.setMaxMonth(configuration.maxMonth)
        this.setDefaultMonth(configuration.defaultMonth)
        this.setDefaultYear(configuration.defaultYear)
        this.setIcon(configuration.icon)
        this.setDialogTitle(configuration.dialogTitle)
        
        // Min Max checks
        check(
            configuration.minYear <= configuration.maxYear) {
            "Min Year can't be lower than maxYear"
        }
        // Only the minimum year is checked for being non-negative; because of the previous check,
        // the maximum year is at least as large.
        check(
            configuration.minYear >= 0) {
            "Min Year can't be lower than 0"
        }
        check(
            configuration.minMonth in 0..11) {
            "Min Month cannot be outside the range 0 to 11"
        }
        check(
            configuration.maxMonth in 0..11) {
            "Max Month cannot be outside the range 0 to 11"
        }
        // Both bounds are inclusive, so a default year equal to the minimum or maximum year
        // passes.
        check(
            configuration.defaultYear <= configuration.maxYear && configuration.defaultYear >= configuration.minYear) {
            "Default year cannot be outside min and max year"
        }
        // The month comparison applies only at the boundary year. For example, with a minimum
        // month of 3 and a default year equal to the minimum year, a default month of 2 fails.
        // With the defaults (both years the current year, both months January), this check passes.
        check(
            if(configuration.defaultYear  == configuration.minYear) configuration.defaultMonth >= configuration.minMonth else true) {
            "Default month cannot be lower than min month if default year is same as min year"
        }
        check(
            if(configuration.defaultYear  == configuration.maxYear) configuration.defaultMonth <= configuration.maxMonth else true) {
            "Default month cannot be upper than max month if default year is same as max year"
        }
    }

    /**
     * These setters store values without validation; only `configure` runs the range checks.
     */
    fun setMinYear(minYear: Int) {
        this.minYear = minYear
    }

    fun setMinMonth(minMonth: Int) {
        this.minMonth = minMonth
    }

    fun setMaxYear(maxYear: Int) {
        this.maxYear = maxYear
    }

    fun setMaxMonth(maxMonth: Int) {
        this.maxMonth = maxMonth
    }

    fun setDefaultYear(defaultYear: Int) {
        this.defaultYear = defaultYear
    }

    fun setDefaultMonth(defaultMonth: Int) {
        this.defaultMonth = defaultMonth
    }

    fun setOutputFormat(dateFormat: DateFormat) {
        this.outputFormat = dateFormat
    }

    fun setCalendarType(calendarType: CalendarType) {
        this.calendarType = calendarType
    }

    /**
     * Must be called before `openPicker` unless the `Configuration` passed to `configure` carried
     * a manager.
     */
    fun setSupportFragmentManager(supportManager: FragmentManager) {
        this.supportFragmentManager = supportManager
    }

    /**
     * Passing null removes the listener; taps still open the picker.
     */
    fun setCalendarPickerCallback(calendarPickerCallback: CalendarPickerCallback?) {
        this.calendarPickerCallback = calendarPickerCallback
    }
}
