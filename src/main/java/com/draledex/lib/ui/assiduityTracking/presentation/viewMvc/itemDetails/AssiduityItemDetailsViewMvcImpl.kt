/*
 * Renders one project's attendance details into an inflated layout. The constructor looks up every
 * view and calls initView, which sets static titles and placeholder values; bindData then fills
 * the views from a ProjectAssiduityItemDetails. bindData first derives the closed status and the
 * shared progress texts, then shows either the apprentice or the non-apprentice panel by item
 * type, each with its own financer-rule rows, plus done, late and remaining hours for apprentices.
 * Float hour values pass through truncateFloatToInt and extractMinutesFromFloatHours before plural
 * formatting. Several passes toggle visibility, so the last call that touches a view decides
 * whether it shows.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.viewMvc.itemDetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.draledex.lib.ui.assiduityTracking.presentation.model.AssiduityAttendanceRule
import com.draledex.lib.ui.assiduityTracking.presentation.model.AssiduityItemType
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItemDetails
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DefaultFormattedDate
import com.draledex.module_presentation_base.extensions.inflate
import com.draledex.module_presentation_base.extensions.gone
import com.draledex.module_presentation_base.extensions.visible
import com.draledex.module_presentation_base.viewMvc.BaseViewMvc
import com.brineto.R

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import kotlin.math.roundToInt

/**
 * Holds no data of its own beyond view references; every displayed value comes from the last
 * bindData call, or from the defaults initView writes if bindData has not run yet.
 */
class AssiduityItemDetailsViewMvcImpl(viewGroup: ViewGroup) : BaseViewMvc(),
    AssiduityItemDetailsViewMvc {

    companion object {
        /**
         * Appended to the title labels in initView so that the value text that follows in the
         * layout does not touch the title.
         */
        private const val SPACE_SEPARATOR = " "
    }

    /**
     * Views shared by both item types, found once in init and reused across bindData calls.
     */
    private val statusTextView: TextView
    private val formationTitleTextView: TextView
    private val formationDetailsTextView: TextView
    private val financerTitleTextView: TextView
    private val financerDetailsTextView: TextView
    private val remainingDaysTitle: TextView
    private val remainingDaysValue: TextView
    private val progressTitleTextView: TextView
    private val apprenticeSentenceTextView: TextView
    private val currentProgressTextView: TextView
    private val mandatoryDurationTextView: TextView
    private val expectedProgressTextView: TextView
    private val expectedTitleProgressTextView: TextView
    private val remainingTitleTimeTextView: TextView
    private val remainingTimeTextView: TextView

    /**
     * Apprentice-only hour rows; each title/value pair is shown or hidden together by
     * setHoursDone, setlateHours, setHoursToDoThinsMonth and hideTotalHoursDone.
     */
    private val apprenticeDoneHourTitleTextView: TextView
    private val apprenticeDoneHourValueTextView: TextView
    private val apprenticeLateHourTitleTextView: TextView
    private val apprenticeLateHourValueTextView: TextView
    private val apprenticeRemainingHourTitleTextView: TextView
    private val apprenticeRemainingHourValueTextView: TextView
    private val apprenticeRemainingHourDetailsTextView: TextView

    /**
     * Rule rows of the non-apprentice panel, driven only by setFinancerRules.
     */
    private val dailyHourLimitTitleTextView: TextView
    private val dailyHourLimitValueTextView: TextView
    private val weeklyHourLimitTitleTextView: TextView
    private val weeklyHourLimitValueTextView: TextView
    private val authorizedDaysTitleTextView: TextView
    private val authorizedDaysValueTextView: TextView

    /**
     * Rule rows of the apprentice panel, driven only by setFinancerApprenticeRules.
     */
    private val apprenticeDailyHourLimitTitleTextView: TextView
    private val apprenticeDailyHourLimitValueTextView: TextView
    private val apprenticeWeeklyHourLimitTitleTextView: TextView
    private val apprenticeWeeklyHourLimitValueTextView: TextView
    private val apprenticeAuthorizedDaysTitleTextView: TextView
    private val apprenticeAuthorizedDaysValueTextView: TextView

    /**
     * Container for the rule rows; both rule setters hide it first and show it again only when a
     * daily or weekly limit exists.
     */
    private val financerRulesLayoutView: View
    private val apprenticeLayout: ConstraintLayout
    private val nonApprenticeLayout: ConstraintLayout

    init {
        // The layout must exist before any lookup below, and initView runs last so that every
        // field is assigned before it writes defaults.
        rootView = viewGroup.inflate(R.layout.assiduity_item_details, false)
        statusTextView = findViewById(R.id.closedStatusTextView)
        formationTitleTextView = findViewById(R.id.formationTitleTextView)
        formationDetailsTextView = findViewById(R.id.formationDetailsTextView)
        financerTitleTextView = findViewById(R.id.financerTitleTextView)
        financerDetailsTextView = findViewById(R.id.financerDetailsTextView)
        remainingDaysTitle = findViewById(R.id.remaining_days_title)
        remainingDaysValue = findViewById(R.id.remaining_days)
        progressTitleTextView = findViewById(R.id.progressTitleTextView)
        apprenticeSentenceTextView = findViewById(R.id.apprentice_info_textview)
        currentProgressTextView = findViewById(R.id.currentProgressTextView)
        mandatoryDurationTextView = findViewById(R.id.mandatoryDurationTextView)
        expectedProgressTextView = findViewById(R.id.expected_progress_textView)
        expectedTitleProgressTextView =
            findViewById(R.id.title_expected_progress_textView)
        remainingTitleTimeTextView = findViewById(R.id.remaining_title_time_textview)
        remainingTimeTextView = findViewById(R.id.remainingTimeTextView)

        apprenticeDoneHourTitleTextView =
            findViewById(R.id.apprentice_done_hour_title)
        apprenticeDoneHourValueTextView =
            findViewById(R.id.apprentice_done_hour_value)
        apprenticeLateHourTitleTextView =
            findViewById(R.id.apprentice_late_hour_title)
        apprenticeLateHourValueTextView =
            findViewById(R.id.apprentice_late_hour_value)
        apprenticeRemainingHourTitleTextView =
            findViewById(R.id.apprentice_remaining_hour_title)
        apprenticeRemainingHourValueTextView =
            findViewById(R.id.apprentice_remaining_hour_value)
        apprenticeRemainingHourDetailsTextView =
            findViewById(R.id.apprentice_remaining_hour_details)

        dailyHourLimitTitleTextView = findViewById(R.id.daily_hour_limit_title)
        dailyHourLimitValueTextView = findViewById(R.id.daily_hour_limit)
        weeklyHourLimitTitleTextView = findViewById(R.id.weekly_hour_limit_title)
        weeklyHourLimitValueTextView = findViewById(R.id.weekly_hour_limit)
        authorizedDaysTitleTextView = findViewById(R.id.authorized_days_title)
        authorizedDaysValueTextView = findViewById(R.id.authorized_days)

        apprenticeDailyHourLimitTitleTextView =
            findViewById(R.id.apprentice_daily_hour_limit_title)
        apprenticeDailyHourLimitValueTextView =
            findViewById(R.id.apprentice_daily_hour_limit)
        apprenticeWeeklyHourLimitTitleTextView =
            findViewById(R.id.apprentice_weekly_hour_limit_title)
        apprenticeWeeklyHourLimitValueTextView =
            findViewById(R.id.apprentice_weekly_hour_limit)
        apprenticeAuthorizedDaysTitleTextView =
            findViewById(R.id.apprentice_authorized_days_title)
        apprenticeAuthorizedDaysValueTextView =
            findViewById(R.id.apprentice_authorized_days)

        financerRulesLayoutView = findViewById(R.id.financer_rules_details)
        apprenticeLayout = findViewById(R.id.apprentice_details)
        nonApprenticeLayout = findViewById(R.id.non_apprentice_details)
        initView()
    }

    /**
     * Applies one item in a fixed order: shared texts first, then visibility overrides, then the
     * type-specific panel. Later steps may hide views that earlier steps made visible, so
     * reordering these calls changes what the user sees.
     */
    override fun bindData(itemDetails: ProjectAssiduityItemDetails) {
        // A null remainingDays counts as 0, so it also marks the item closed. For example,
        // remainingDays = 0 or null gives closed = true, while remainingDays = 3 on an open
        // project gives false.
        val closed = when {
            itemDetails.isProjectClosed -> true
            (itemDetails.remainingDays ?: 0) < 1 -> true
            else -> false
        }
        showClosedStatusView(closed)
        setCurrentProgressInHour(itemDetails.progressDurationInHours)
        setMandatoryDurationInHour(itemDetails.contractualDurationInHours)
        setExpectedProgressInHour(itemDetails.expectedProgressionInHours)
        // The duration's hours and minutes are read inside apply, so the receiver supplies both
        // arguments.
        itemDetails.dailyProgressDuration
            .apply { setRemainingTime(hours, minutes) }
        setFinancerlabel(itemDetails.financers)
        hideApprenticeSentence(itemDetails.type)
        setFormationLabel(itemDetails.formations.value)
        // setRemainingDays may make the days row visible; the next call then hides it again when
        // the project is completed or closed, or when the value is null.
        setRemainingDays(itemDetails.remainingDays)
        hideRemainingDaysView(itemDetails.isProjectCompleted || itemDetails.isProjectClosed ||
                itemDetails.remainingDays == null)
        // This hides or shows both the remaining-time title and its value. hideWorkRate below
        // rewrites the value's visibility alone, so the value ends up following hideWorkRate's
        // condition.
        hideRemainingTimeView(itemDetails.isProjectCompleted || itemDetails.isProjectClosed)

        // An expected progression under one hour counts as nothing to show. For example, 0 hides
        // both expected-progress views even on an open project.
        hideViews(
            itemDetails.isProjectCompleted || itemDetails.isProjectClosed ||
                    itemDetails.expectedProgressionInHours < 1,
            expectedTitleProgressTextView,
            expectedProgressTextView
        )
        // This uses the same condition as the expected-progress views above, and it decides the
        // final visibility of remainingTimeTextView.
        hideWorkRate(itemDetails.isProjectCompleted || itemDetails.isProjectClosed ||
                itemDetails.expectedProgressionInHours < 1)

        // This compares the start date's month and year with the current ones to decide whether
        // the total-hours-done row may show. It acts only when beginDate is a
        // DefaultFormattedDate; any other date type leaves the row as it was.
        itemDetails.beginDate.run {
            if (this is DefaultFormattedDate) {
                val beginDate = date
                if (beginDate != null) {
                    GregorianCalendar().apply {
                        // The raw date value is handed to Date, so it is read as epoch
                        // milliseconds.
                        time = Date(beginDate)
                    }.run {
                        val beginMonth = get(Calendar.MONTH)
                        val beginYear = get(Calendar.YEAR)
                        with(GregorianCalendar()) {
                            val currentMonth = get(Calendar.MONTH)
                            val currentYear = get(Calendar.YEAR)
                            // A start in any earlier year, or in an earlier month of the current
                            // year, reveals the row. A start in the current month changes nothing,
                            // so the row keeps its previous visibility.
                            if (currentYear > beginYear) {
                                hideTotalHoursDone(false)
                            } else {
                                if (currentYear == beginYear && currentMonth > beginMonth) {
                                    hideTotalHoursDone(false)
                                }
                            }
                        }
                    }
                } else {
                    // With no start date, the done-hours row is hidden. setHoursDone may later
                    // fill it, but it never makes it visible again.
                    hideTotalHoursDone(true)
                }
            }
        }
        // The panel is switched before the type-specific setters run. Those setters only change
        // rows inside the panel they target.
        setDetailsVisibility(itemDetails.type)
        when (itemDetails.type) {
            AssiduityItemType.APPRENTICE -> {
                setFinancerApprenticeRules(itemDetails.attendanceRule)
                // Done hours are rendered against planned hours between the begin and end date
                // labels; a null total hides the row.
                setHoursDone(
                    firstDay = itemDetails.beginDate.value,
                    lastDay = itemDetails.endDate.value,
                    cumulatedDoneHours = itemDetails.cumulatedDoneHours,
                    cumulatedPlannedHours = itemDetails.cumulatedPlannedHours
                )
                // The end date label is used as the late-finish date, and cumulatedRemainingHours
                // is used as the late amount.
                setlateHours(
                    lateFinishDate = itemDetails.endDate.value,
                    hours = itemDetails.cumulatedRemainingHours
                )
                setHoursToDoThinsMonth(
                    cumulatedDoneHoursDuringCurentMonth = itemDetails.cumulatedDoneHoursDuringCurrentMonth,
                    currentMonthPlannedHours = itemDetails.currentMonthPlannedHours,
                    remainingHours = itemDetails.cumulatedRemainingHours
                )
            }
            AssiduityItemType.NON_APPRENTICE -> {
                setFinancerRules(itemDetails.attendanceRule)
            }
            else -> Unit
        }
    }

    /**
     * Called once from init. It writes the fixed title texts and neutral values, and it leaves the
     * remaining-days, remaining-time and work-rate views visible, because their hide flags default
     * to false.
     */
    override fun initView() {
        statusTextView.text = context.getString(R.string.assiduity_formation_terminated_status)
        statusTextView.gone()
        formationTitleTextView.text =
            context.getString(R.string.common_title_formation_label) + SPACE_SEPARATOR
        progressTitleTextView.text =
            context.getString(R.string.assiduity_progression_duration_label) + SPACE_SEPARATOR
        expectedTitleProgressTextView.text =
            context.getString(R.string.assiduity_title_expected_progression_label) + SPACE_SEPARATOR
        financerTitleTextView.text =
            context.getString(R.string.assiduity_financer_label) + SPACE_SEPARATOR
        remainingDaysTitle.text = context.getString(R.string.assiduity_title_remaining_days)
        setFormationLabel(context.getString(R.string.assiduity_formation_default_value))
        setFinancerlabel(null)
        setCurrentProgressInHour(0)
        // With -1, setRemainingDays takes its non-null branch, so the days row shows a formatted
        // -1 until bindData replaces it.
        setRemainingDays(-1)
        setMandatoryDurationInHour(0)
        hideRemainingDaysView()
        hideRemainingTimeView()
        hideWorkRate()
    }

    /**
     * true shows the closed-status label and false removes it from layout (gone), so it takes no
     * space.
     */
    private fun showClosedStatusView(show: Boolean) {
        show.run {
            if (this) statusTextView.visible()
            else statusTextView.gone()
        }
    }

    private fun setFormationLabel(value: String) {
        formationDetailsTextView.text = value
    }

    /**
     * A null list gives empty text. For a list of distinct entries, the names are joined with
     * newlines, e.g. [A, B] gives "A\nB". The separator check looks up each entry's first index
     * with indexOf.
     */
    private fun setFinancerlabel(financers: List<String>?) {
        var financersLabel = ""
        financers?.let {
            for (financer in financers) {
                financersLabel += financer
                if (financers.indexOf(financer) != financers.size - 1) {
                    financersLabel += "\n"
                }
            }
        }
        financerDetailsTextView.text = financersLabel

    }

    /**
     * A null value hides both remaining-days views and leaves the old value text in place. Any
     * other value shows the views and rewrites the text through the days plural.
     */
    private fun setRemainingDays(value: Int?) {
        if (value == null) {
            hideViews(true, remainingDaysTitle, remainingDaysValue)
            return
        }
        hideViews(false, remainingDaysTitle, remainingDaysValue)
        remainingDaysValue.text = formatDaysToString(value)
    }

    private fun setExpectedProgressInHour(value: Int) {
        expectedProgressTextView.text = formatHoursToString(value)
    }

    /**
     * The formatted string from formatTimeToString is computed here, but no view receives it.
     */
    private fun setRemainingTime(hours: Int, minutes: Int) {
        formatTimeToString(hours, minutes)
    }

    /**
     * The abrev_hours resource is used as a format pattern with the integer hours as its single
     * argument.
     */
    private fun setMandatoryDurationInHour(value: Int) {
        mandatoryDurationTextView.text =
            String.format(context.getString(R.string.abrev_hours), value)
    }

    /**
     * This changes only the value view, never its title, so the two can end up with different
     * visibility.
     */
    private fun hideWorkRate(hide: Boolean = false) {
        if (hide) {
            remainingTimeTextView.visibility = View.GONE
        } else {
            remainingTimeTextView.visibility = View.VISIBLE
        }
    }

    /**
     * This sets the done-hours title and value together; false makes both visible again.
     */
    private fun hideTotalHoursDone(hide: Boolean) {
        if (hide) {
            apprenticeDoneHourTitleTextView.visibility = View.GONE
            apprenticeDoneHourValueTextView.visibility = View.GONE
        } else {
            apprenticeDoneHourTitleTextView.visibility = View.VISIBLE
            apprenticeDoneHourValueTextView.visibility = View.VISIBLE
        }
    }

    private fun setCurrentProgressInHour(value: Int) {
        currentProgressTextView.text = String.format(context.getString(R.string.abrev_hours), value)
    }

    /**
     * Hours are split into whole hours and rounded minutes. For example, done = 12.5 gives 12
     * hours and 30 minutes, and the minutes part is appended only when it is above zero. The
     * planned total always includes a minutes part, even when it is 0.
     */
    private fun setHoursDone(
        firstDay: String,
        lastDay: String,
        cumulatedDoneHours: Float?,
        cumulatedPlannedHours: Float?
    ) {
        // If either total is missing, the done-hours row is hidden, and earlier texts stay as they
        // were.
        if (cumulatedDoneHours == null || cumulatedPlannedHours == null) {
            apprenticeDoneHourTitleTextView.visibility = View.GONE
            apprenticeDoneHourValueTextView.visibility = View.GONE
        } else {
            val hoursDone = formatHoursToString(truncateFloatToInt(cumulatedDoneHours))
            val hoursPlanned = formatTimeToString(
                truncateFloatToInt(cumulatedPlannedHours),
                extractMinutesFromFloatHours(cumulatedPlannedHours)
            )
            val realMinutes = extractMinutesFromFloatHours(cumulatedDoneHours)
            val doneHours = if (realMinutes > 0) {
                hoursDone + " " + formatMinutesToString(realMinutes)
            } else {
                hoursDone
            }
            apprenticeDoneHourTitleTextView.text = String.format(
                context.getString(R.string.assiduity_hours_done_title),
                firstDay,
                lastDay
            )
            apprenticeDoneHourValueTextView.text = String.format(
                context.getString(R.string.assiduity_hours_done_value),
                doneHours, hoursPlanned
            )
        }
    }

    private fun setlateHours(lateFinishDate: String, hours: Int?) {
        // Zero late hours counts the same as missing, so the row is hidden. The else branch writes
        // text but never sets visibility back to visible.
        if (hours == null || hours == 0) {
            apprenticeLateHourTitleTextView.visibility = View.GONE
            apprenticeLateHourValueTextView.visibility = View.GONE
        } else {
            apprenticeLateHourTitleTextView.text =
                String.format(context.getString(R.string.assiduity_late_time_title), lateFinishDate)
            apprenticeLateHourValueTextView.text =
                String.format(context.getString(R.string.assiduity_late_time_value), hours)
        }
    }

    /**
     * Everything starts hidden, and each non-null rule re-shows only its own rows. An item with no
     * rule, or with all fields null, therefore leaves the whole rules block hidden.
     */
    private fun setFinancerRules(attendanceRule: AssiduityAttendanceRule?) {
        hideViews(
            true,
            dailyHourLimitTitleTextView,
            dailyHourLimitValueTextView,
            weeklyHourLimitTitleTextView,
            weeklyHourLimitValueTextView,
            authorizedDaysTitleTextView,
            authorizedDaysValueTextView,
            financerRulesLayoutView
        )
        attendanceRule?.run {
            maxDailyHours?.let {
                hideViews(
                    false,
                    dailyHourLimitTitleTextView,
                    dailyHourLimitValueTextView,
                    financerRulesLayoutView
                )
                // The value is the rule's own number followed by a literal "h", with no plural
                // handling.
                dailyHourLimitValueTextView.text = maxDailyHours.toString() + "h"
            }
            maxWeeklyHours?.let {
                hideViews(
                    false,
                    weeklyHourLimitTitleTextView,
                    weeklyHourLimitValueTextView,
                    financerRulesLayoutView
                )
                weeklyHourLimitValueTextView.text = maxWeeklyHours.toString() + "h"
            }
            // An empty workingDaysOfWeek string is treated as absent. The days rows do not re-show
            // financerRulesLayoutView, so days alone do not make the rules container visible.
            workingDaysOfWeek?.let {
                if (it.isNotEmpty()) {
                    hideViews(false, authorizedDaysTitleTextView, authorizedDaysValueTextView)
                    authorizedDaysValueTextView.text = it
                }
            }
        }

    }

    /**
     * This mirrors setFinancerRules but targets the apprentice panel's rows. It shares the same
     * financerRulesLayoutView.
     */
    private fun setFinancerApprenticeRules(attendanceRule: AssiduityAttendanceRule?) {
        hideViews(
            true,
            apprenticeDailyHourLimitTitleTextView,
            apprenticeDailyHourLimitValueTextView,
            apprenticeWeeklyHourLimitTitleTextView,
            apprenticeWeeklyHourLimitValueTextView,
            apprenticeAuthorizedDaysTitleTextView,
            apprenticeAuthorizedDaysValueTextView,
            financerRulesLayoutView
        )
        attendanceRule?.run {
            maxDailyHours?.let {
                hideViews(
                    false,
                    apprenticeDailyHourLimitValueTextView,
                    apprenticeDailyHourLimitTitleTextView,
                    financerRulesLayoutView
                )
                apprenticeDailyHourLimitValueTextView.text = maxDailyHours.toString() + "h"
            }
            maxWeeklyHours?.let {
                hideViews(
                    false,
                    apprenticeWeeklyHourLimitTitleTextView,
                    apprenticeWeeklyHourLimitValueTextView,
                    financerRulesLayoutView
                )
                apprenticeWeeklyHourLimitValueTextView.text = maxWeeklyHours.toString() + "h"
            }
            workingDaysOfWeek?.let {
                if (it.isNotEmpty()) {
                    hideViews(
                        false,
                        apprenticeAuthorizedDaysTitleTextView,
                        apprenticeAuthorizedDaysValueTextView
                    )
                    apprenticeAuthorizedDaysValueTextView.text = it
                }
            }
        }

    }

    /**
     * Hours left this month = remainingHours + currentMonthPlannedHours − hours done this month.
     * For example, 10 + 20 − 12.5 = 17.5, which is formatted as 17 hours and 30 minutes. All three
     * inputs must be present, or the three remaining-hour views are hidden.
     */
    private fun setHoursToDoThinsMonth(
        cumulatedDoneHoursDuringCurentMonth: Float?,
        currentMonthPlannedHours: Int?,
        remainingHours: Int?
    ) {
        if (cumulatedDoneHoursDuringCurentMonth == null ||
            currentMonthPlannedHours == null || remainingHours == null
        ) {
            apprenticeRemainingHourTitleTextView.visibility = View.GONE
            apprenticeRemainingHourValueTextView.visibility = View.GONE
            apprenticeRemainingHourDetailsTextView.visibility = View.GONE
        } else {
            val remainingMonthHours =
                remainingHours + currentMonthPlannedHours - cumulatedDoneHoursDuringCurentMonth
            val hours = formatHoursToString(truncateFloatToInt(remainingMonthHours))
            val minutes = formatMinutesToString(extractMinutesFromFloatHours(remainingMonthHours))
            apprenticeRemainingHourValueTextView.text = "$hours $minutes"
            apprenticeRemainingHourDetailsTextView.visibility = View.VISIBLE
            // The details line cites the done hours in compact form (floatToCompactTimeFormat),
            // followed by the planned and remaining integers, so the user can see how the total
            // was built.
            apprenticeRemainingHourDetailsTextView.text = String.format(
                context.getString(R.string.assiduity_apprentice_remaining_hours_details),
                floatToCompactTimeFormat(cumulatedDoneHoursDuringCurentMonth),
                currentMonthPlannedHours,
                remainingHours
            )
            // A result of zero or less hides the details line and replaces the value with a fixed
            // string instead of a formatted amount.
            if (remainingMonthHours <= 0) {
                apprenticeRemainingHourDetailsTextView.visibility = View.GONE
                apprenticeRemainingHourValueTextView.text = "Vous êtes à jour"
            }
        }
    }

    /**
     * This applies one visibility to every view passed in. Gone views take no layout space, unlike
     * invisible ones.
     */
    private fun hideViews(hide: Boolean, vararg views: View) {
        for (view in views) {
            if (hide) {
                view.gone()
            } else {
                view.visible()
            }
        }
    }

    private fun hideRemainingDaysView(hide: Boolean = false) {
        if (hide) {
            remainingDaysValue.gone()
            remainingDaysTitle.gone()
        } else {
            remainingDaysValue.visible()
            remainingDaysTitle.visible()
        }
    }

    private fun hideRemainingTimeView(hide: Boolean = false) {
        if (hide) {
            remainingTitleTimeTextView.gone()
            remainingTimeTextView.gone()
        } else {
            remainingTitleTimeTextView.visible()
            remainingTimeTextView.visible()
        }
    }

    /**
     * Any type other than the two handled here leaves the sentence's visibility unchanged.
     */
    private fun hideApprenticeSentence(type: AssiduityItemType) {
        when (type) {
            AssiduityItemType.APPRENTICE -> apprenticeSentenceTextView.visibility = View.VISIBLE
            AssiduityItemType.NON_APPRENTICE -> apprenticeSentenceTextView.visibility = View.GONE
            else -> Unit
        }
    }

    /**
     * Exactly one of the two detail panels shows for the two known types; other types keep
     * whatever was visible before.
     */
    private fun setDetailsVisibility(type: AssiduityItemType) {
        when (type) {
            AssiduityItemType.APPRENTICE -> {
                nonApprenticeLayout.gone()
                apprenticeLayout.visible()
            }
            AssiduityItemType.NON_APPRENTICE -> {
                nonApprenticeLayout.visible()
                apprenticeLayout.gone()
            }
            else -> Unit
        }
    }

    /**
     * The count picks the plural form and also fills the format. A null value is formatted as 0
     * days.
     */
    private fun formatDaysToString(days: Int?): String {
        days?.let {
            return context.resources.getQuantityString(R.plurals.days, days, days)
        } ?: let {
            return context.resources.getQuantityString(R.plurals.days, 0, 0)
        }
    }

    private fun formatHoursToString(hours: Int): String {
        return context.resources.getQuantityString(R.plurals.hour_short, hours, hours)
    }

    /**
     * Values under 10 use a separate plural resource from larger values.
     */
    private fun formatMinutesToString(minutes: Int): String {
        return if (minutes < 10) {
            context.resources.getQuantityString(
                R.plurals.minute_short_one_digit,
                minutes,
                minutes
            )
        } else {
            context.resources.getQuantityString(R.plurals.minute_short, minutes, minutes)
        }
    }

    private fun formatTimeToString(hours: Int, minutes: Int): String {
        return formatHoursToString(hours) + " " + formatMinutesToString(minutes)
    }

    /**
     * Gives the floor of the value rather than truncating toward zero. For example, 2.5 gives 2,
     * and -1.25 gives -2, because (-1.25).mod(1.0) is 0.75.
     */
    private fun truncateFloatToInt(time: Float): Int {
        val doubleTime = time.toDouble()
        // Floored modulo: the decimal part keeps the sign of 1.0, so negative values round down.
        val decimalPart = doubleTime.mod(1.0)
        return (doubleTime - decimalPart).toInt()
    }

    /**
     * Formats hours as whole hours, an "h", and two-digit minutes when minutes are above zero. For
     * example, 7.05 gives "7h03" and 3.0 gives "3h".
     */
    private fun floatToCompactTimeFormat(time: Float): String {
        val int = truncateFloatToInt(time)
        var mins = extractMinutesFromFloatHours(time)
        var result = int.toString() + "h"
        if (mins > 0) {
            // Rounding in extractMinutesFromFloatHours can return 60, e.g. for 1.999 hours. This
            // clamps that case to 59 so the output is never shown as 60 minutes.
            if (mins == 60) mins = 59
            if (mins < 10) result += "0"
            result += mins
        }
        return result
    }

    /**
     * Multiplies the fractional part left after flooring by 60 and rounds it. For example, 2.5
     * gives 30 and -1.25 gives 45 (a fraction of 0.75). The result ranges from 0 to 60.
     */
    private fun extractMinutesFromFloatHours(time: Float): Int {
        return ((time - truncateFloatToInt(time)) * 60).roundToInt()
    }
}
