package com.draledex.lib.ui.assiduityTracking.domain.rules

import com.draledex.lib.ui.assiduityTracking.domain.model.Assiduity
import com.draledex.lib.ui.assiduityTracking.domain.model.AttendanceRule
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectApprenticeAssiduity
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectNonApprenticeAssiduity
import com.draledex.lib.ui.assiduityTracking.presentation.model.AssiduityAttendanceRule

/**
 * Object for making calculations and performing business logic on the clocking data in order to
 * calculate the state of the project.
 */
interface ProjectRules {

    /**
     * Remaining contractual hours spread evenly over the remaining days, in milliseconds, never
     * negative.
     */
    fun getDailyProgressDurationInMillis(projectAssiduity: ProjectNonApprenticeAssiduity): Long

    /**
     * Only apprentice assiduity can be closed; every other kind is reported as opened.
     */
    fun getProjectState(projectAssiduity: Assiduity): ProjectState

    fun getProgressState(projectAssiduity: ProjectNonApprenticeAssiduity): ProgressState

    fun getProgressState(projectAssiduity: ProjectApprenticeAssiduity): ProgressState

    /** The current progression of the clocking in percent (0 - 100). */
    fun getProgressionInPercent(projectAssiduity: ProjectNonApprenticeAssiduity): Int

    /**
     * The current assiduity state of the clocking, this can be used to display the percentage of
     * work done at the point it should, based on the progress state and the clocking settings.
     */
    fun getAssiduity(projectAssiduity: ProjectNonApprenticeAssiduity): AssiduityStatus

    fun getAssiduity(projectAssiduity: ProjectApprenticeAssiduity): AssiduityStatus

    /**
     * Expected hours rounded to the nearest hour, with anything below one hour reported as 0.
     */
    fun getExpectedProgressionInHours(projectAssiduity: ProjectApprenticeAssiduity): Int

    fun getExpectedProgressionInHours(projectAssiduity: ProjectNonApprenticeAssiduity): Int

    /**
     * Unknown or null keys fall back to NO_DELAY rather than failing.
     */
    fun getDelayFromString(string: String?): AssiduityDelay
    fun getDelayStringFromEnum(string: AssiduityDelay): String
    fun getProperAttendanceRule(attendanceRule: AttendanceRule?): AssiduityAttendanceRule?

}
