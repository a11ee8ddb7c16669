/*
 * Holds one project's hours, day counts, monthly and cumulated figures, a delay text and an
 * attendance rule; every value except project is nullable, so readers must handle absent data.
 */
package com.draledex.lib.ui.assiduityTracking.domain.model

/**
 * Data class equality and copy() cover all fifteen properties; planned hours mix Int and Float
 * types, while last-month done hours are Int.
 */
data class ProjectApprenticeAssiduity(
    override val project: Project,
    val timeSpentInHours: Float?,
    val remainingTimeInDays: Int?,
    val expectedProgressionInHours: Float?,
    val completionPercentage: Float?,
    val lastMonthLastDay: Long?,
    val lastMonthPlannedHours: Int?,
    val lastMonthDoneHours: Int?,
    val cumulatedRemainingHours: Int?,
    val cumulatedPlannedHours: Float?,
    val cumulatedDoneHours: Float?,
    val currentMonthPlannedHours: Int?,
    val cumulatedDoneHoursDuringCurrentMonth: Float?,
    val delay: String?,
    val attendanceRule: AttendanceRule?
) : Assiduity
