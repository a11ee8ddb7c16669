/*
 * Moshi-bound shape of one project's non-apprentice attendance record, with each JSON key named
 * explicitly; every field except projectId may be absent and then arrives as null.
 */
package com.draledex.lib.ui.assiduityTracking.datasource.model

import com.squareup.moshi.Json
import com.draledex.lib.ui.assiduityTracking.domain.model.AttendanceRule

/**
 * Values are kept exactly as received; the date strings are turned into milliseconds only by
 * mapToDomain.
 */
data class ProjectNonApprenticeAssiduitySchema(
    @Json(name = "projectId") val projectId: Int,
    @Json(name = "doneHours") val doneHours: Float?,
    @Json(name = "totalHours") val totalHours: Int?,
    @Json(name = "begin") val begin: String?,
    @Json(name = "end") val end: String?,
    @Json(name = "financers") val financers: List<String>?,
    @Json(name = "units") val units: List<String>?,
    @Json(name = "remainingDays") val remainingDays: Int?,
    @Json(name = "plannedProgressionHours") val plannedProgressionHours: Float?,
    @Json(name = "attendanceRule") val attendanceRule: AttendanceRule?
)
