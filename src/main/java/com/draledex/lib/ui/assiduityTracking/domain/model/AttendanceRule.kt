/*
 * Holds attendance limits that Moshi maps from JSON keys, each named the same as its property.
 */
package com.draledex.lib.ui.assiduityTracking.domain.model

import com.squareup.moshi.Json

data class AttendanceRule(
    @field:Json(name = "id") val id: Int,
    @field:Json(name = "maxDailyHours") val maxDailyHours: Int?,
    @field:Json(name = "maxWeeklyHours") val maxWeeklyHours: Int?,
    @field:Json(name = "ignoreHolidays") val ignoreHolidays: Boolean?,
    @field:Json(name = "workingDaysOfWeek") val workingDaysOfWeek: List<String>?
)
