/*
 * Turns an apprenticeship attendance schema into its domain model, building a Project from the
 * identity fields and converting date strings to epoch milliseconds.
 */
package com.draledex.lib.ui.assiduityTracking.datasource.model

import com.draledex.lib.ui.assiduityTracking.domain.model.Project
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectApprenticeAssiduity
import java.sql.Date

fun ProjectApprenticeAssiduitySchema.mapToDomain(): ProjectApprenticeAssiduity {

    // Shadows the Int property with a Float copy; null stays null, and this.lastMonthDoneHours
    // below still reads the Int.
    val lastMonthDoneHours = lastMonthDoneHours?.toFloat()

    val lastMonthPlannedHours = lastMonthPlannedHours?.toFloat()

    // contractualDurationInHours takes remainingDays, which is also passed on its own below.
    val project = Project(
        id = projectId,
        startDate = begin.convertStringDateToMilliSeconds(),
        endDate = end.convertStringDateToMilliSeconds(),
        contractualDurationInHours = remainingDays,
        financers = financers,
        units = units
    )

    val lastMonthLastDay = lastMonthLastDay.convertStringDateToMilliSeconds()

    return ProjectApprenticeAssiduity(
        project,
        lastMonthDoneHours,
        remainingDays,
        lastMonthPlannedHours,
        completionPercentage,
        lastMonthLastDay,
        this.lastMonthPlannedHours,
        this.lastMonthDoneHours,
        cumulatedRemainingHours,
        cumulatedPlannedHours,
        cumulatedDoneHours,
        currentMonthPlannedHours,
        cumulatedDoneHoursDuringCurrentMonth,
        delay,
        attendanceRule,

        )
}

// Keeps the date part before "T" and converts it to epoch milliseconds.
private fun String?.convertStringDateToMilliSeconds(): Long {
    // Local midnight of the date is returned; a null receiver or a prefix not in yyyy-mm-dd form
    // makes Date.valueOf throw IllegalArgumentException.
    return Date.valueOf(this?.split("T")?.first()).time
}
