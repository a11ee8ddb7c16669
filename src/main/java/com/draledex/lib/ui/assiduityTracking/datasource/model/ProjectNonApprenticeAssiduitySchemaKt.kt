/*
 * Converts the non-apprentice attendance schema into its domain model, grouping the project-level
 * fields into a Project and turning the begin and end strings into epoch milliseconds.
 */
@file:JvmName("ProjectNonApprenticeAssiduitySchemaKt")

package com.draledex.lib.ui.assiduityTracking.datasource.model

import com.draledex.lib.ui.assiduityTracking.domain.model.Project
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectNonApprenticeAssiduity
import java.sql.Date

/**
 * Fields are renamed to domain terms, and hours, days and the attendance rule pass through
 * unchanged, nulls included; dates go through java.sql.Date.valueOf, which reads them as midnight
 * in the JVM's default time zone.
 */
fun ProjectNonApprenticeAssiduitySchema.mapToDomain() =
    ProjectNonApprenticeAssiduity(
        project = Project(
            id = projectId,
            startDate = convertStringDateToMilliSeconds(begin),
            endDate = convertStringDateToMilliSeconds(end),
            contractualDurationInHours = totalHours,
            financers = financers,
            units = units
        ),
        timeSpentInHours = doneHours,
        remainingTimeInDays = remainingDays,
        expectedProgressionInHours = plannedProgressionHours,
        attendanceRule = attendanceRule
    )

// Keeps only the date part of an ISO date-time ("yyyy-MM-dd" before the "T").
private fun convertStringDateToMilliSeconds(dateStr: String?): Long =
    Date.valueOf(dateStr?.split("T")?.first()).time
