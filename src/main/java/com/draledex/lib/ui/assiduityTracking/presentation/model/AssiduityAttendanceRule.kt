/*
 * Attendance rule with optional daily and weekly hour limits, holiday handling and working days.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.model

data class AssiduityAttendanceRule (
     val id: Int,
     val maxDailyHours: Int?,
     val maxWeeklyHours: Int?,
     val ignoreHolidays: Boolean?,
     val workingDaysOfWeek: String?
)
