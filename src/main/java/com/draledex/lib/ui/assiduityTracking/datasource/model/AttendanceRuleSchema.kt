/*
 * Attendance rule mapped by Moshi from JSON fields of the same names; id and ignoreHolidays are
 * non-null, while both hour limits and the working-day list may be null.
 */
package com.draledex.lib.ui.assiduityTracking.datasource.model

import com.squareup.moshi.Json

data class AttendanceRuleSchema(
    @field:Json(name = "id")
    val id: Int,
    @field:Json(name = "maxDailyHours")
    val maxDailyHours: Int?,
    @field:Json(name = "maxWeeklyHours")
    val maxWeeklyHours: Int?,
    @field:Json(name = "ignoreHolidays")
    val ignoreHolidays: Boolean,
    @field:Json(name = "workingDaysOfWeek")
    val workingDaysOfWeek: List<String>?
)
