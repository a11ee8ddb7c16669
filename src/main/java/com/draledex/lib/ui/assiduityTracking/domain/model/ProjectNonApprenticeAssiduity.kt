/*
 * Keeps only time spent, remaining days, expected progression and attendance rule per project,
 * each nullable.
 */
package com.draledex.lib.ui.assiduityTracking.domain.model

data class ProjectNonApprenticeAssiduity(
    override val project: Project,
    val timeSpentInHours: Float?,
    val remainingTimeInDays: Int?,
    val expectedProgressionInHours: Float?,
    val attendanceRule: AttendanceRule?
) : Assiduity
