/*
 * Holds one project's apprenticeship attendance record as read from JSON by Moshi, each property
 * bound to an explicit key. Only projectId is non-nullable; dates stay raw strings and hour counts
 * mix Int and Float until mapToDomain converts them.
 */
package com.draledex.lib.ui.assiduityTracking.datasource.model

import com.squareup.moshi.Json
import com.draledex.lib.ui.assiduityTracking.domain.model.AttendanceRule

/**
 * Absent keys load as null, but begin, end and lastMonthLastDay must still start with a yyyy-mm-dd
 * date, since mapToDomain converts them without a null check.
 */
data class ProjectApprenticeAssiduitySchema(

    @Json(name = "projectId")
    val projectId: Int,

    @Json(name = "remainingDays")
    val remainingDays: Int?,

    @Json(name = "begin")
    val begin: String?,

    @Json(name = "end")
    val end: String?,

    @Json(name = "financers")
    val financers: List<String>?,

    @Json(name = "units")
    val units: List<String>?,

    @Json(name = "completionPercentage")
    val completionPercentage: Float?,

    @Json(name = "lastMonthLastDay")
    val lastMonthLastDay: String?,

    @Json(name = "cumulatedRemainingHours")
    val cumulatedRemainingHours: Int?,

    @Json(name = "cumulatedPlannedHours")
    val cumulatedPlannedHours: Float?,

    @Json(name = "cumulatedDoneHours")
    val cumulatedDoneHours: Float?,

    @Json(name = "currentMonthPlannedHours")
    val currentMonthPlannedHours: Int?,

    @Json(name = "cumulatedDoneHoursDuringCurrentMonth")
    val cumulatedDoneHoursDuringCurrentMonth: Float?,

    @Json(name = "delay")
    val delay: String?,

    @Json(name = "lastMonthPlannedHours")
    val lastMonthPlannedHours: Int?,

    @Json(name = "lastMonthDoneHours")
    val lastMonthDoneHours: Int?,

    @Json(name = "attendanceRule")
    val attendanceRule: AttendanceRule?,
)
