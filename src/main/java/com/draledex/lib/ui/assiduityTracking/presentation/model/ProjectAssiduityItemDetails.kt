package com.draledex.lib.ui.assiduityTracking.presentation.model

import com.draledex.lib.ui.assiduityTracking.domain.rules.AssiduityDelay
import com.draledex.lib.ui.assiduityTracking.presentation.rules.Duration
import com.draledex.lib.ui.assiduityTracking.presentation.rules.FormattedDate
import com.draledex.lib.ui.assiduityTracking.presentation.rules.FormattedFormations

/**
 * Represents the details of a project for assiduity tracking.
 *
 * This data class holds the information needed to display the details of a project's progress,
 * including formations, financers, progression metrics, and dates.
 *
 * @property projectId The identifier of the project.
 * @property formations The formatted formations.
 * @property financers The list of financers, if any.
 * @property remainingDays The number of days remaining, if known.
 * @property contractualDurationInHours The total number of hours required for the project.
 * @property progressDurationInHours The number of hours completed for the project.
 * @property expectedProgressionInHours The number of hours of progression expected.
 * @property dailyProgressDuration The duration of progress per day.
 * @property isProjectCompleted `true` if the project has been marked as completed.
 * @property isProjectClosed `true` if the project has been closed.
 * @property beginDate The formatted begin date.
 * @property endDate The formatted end date.
 * @property lastMonthPlannedHours The number of hours that were planned for the last month, if applicable.
 * @property lastMonthDoneHours The number of hours that were done for the last month, if applicable.
 * @property cumulatedRemainingHours The total remaining hours at the current date.
 * @property cumulatedPlannedHours The total number of hours that were planned at the current date.
 * @property cumulatedDoneHours The total number of hours that were done at the current date.
 * @property currentMonthPlannedHours The number of hours that were planned for the current month.
 * @property cumulatedDoneHoursDuringCurrentMonth The number of hours that were done during the current month.
 * @property delay The delay between the current progress and the expected progress.
 * @property type The type of this item.
 * @property attendanceRule The attendance rule for the project, if any.
 */
data class ProjectAssiduityItemDetails(
    val projectId: Int,
    val formations: FormattedFormations,
    val financers: List<String>?,
    val remainingDays: Int?,
    val contractualDurationInHours: Int,
    val progressDurationInHours: Int,
    val expectedProgressionInHours: Int,
    val dailyProgressDuration: Duration,
    val isProjectCompleted: Boolean,
    val isProjectClosed: Boolean,
    val beginDate: FormattedDate,
    val endDate: FormattedDate,
    val lastMonthPlannedHours: Int?,
    val lastMonthDoneHours: Int?,
    val cumulatedRemainingHours: Int?,
    val cumulatedPlannedHours: Float?,
    val cumulatedDoneHours: Float?,
    val currentMonthPlannedHours: Int?,
    val cumulatedDoneHoursDuringCurrentMonth: Float?,
    val delay: AssiduityDelay,
    val type: AssiduityItemType,
    val attendanceRule: AssiduityAttendanceRule?,
)
