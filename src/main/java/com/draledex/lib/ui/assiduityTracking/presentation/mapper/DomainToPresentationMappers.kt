package com.draledex.lib.ui.assiduityTracking.presentation.mapper

import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectApprenticeAssiduity
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectNonApprenticeAssiduity
import com.draledex.lib.ui.assiduityTracking.domain.rules.ProgressState
import com.draledex.lib.ui.assiduityTracking.domain.rules.ProjectRules
import com.draledex.lib.ui.assiduityTracking.domain.rules.ProjectState
import com.draledex.lib.ui.assiduityTracking.presentation.model.AssiduityItemType
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItem
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItemDetails
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DefaultAssiduityDelayColor
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DefaultAssiduityStatusColor
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DefaultFormattedDate
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DefaultFormattedFormations
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DurationGenerator

import kotlin.math.roundToInt

/**
 * Mappers between domain model and the presentation model
 */

/**
 * Map the non-apprentice project assiduity object to its template assiduity object
 * @param projectRules             the rules governing the assiduity metrics
 * @return project list assiduity item
 */
fun ProjectNonApprenticeAssiduity.mapToProjectAssiduityItem(
    projectRules: ProjectRules
): ProjectAssiduityItem {
    // Non-apprentice items are colored by assiduity status rather than by delay, so their delay is
    // always null. The progression percent comes from the rules, not from a stored completion
    // fraction. The closed flag is an identity check against the enum constant, which is
    // equivalent to equality for enums.
    return ProjectAssiduityItem(
        projectId = project.id,
        progressionInPercent = projectRules.getProgressionInPercent(this),
        assiduityStatusColor = DefaultAssiduityStatusColor(
            status = projectRules.getAssiduity(this)
        ).value,
        assiduityStatusSecondaryColor = DefaultAssiduityStatusColor(
            status = projectRules.getAssiduity(this)
        ).secondaryValue,
        lateStatus = null,
        remainingDays = remainingTimeInDays,
        beginDate = DefaultFormattedDate(this.project.startDate),
        endDate = DefaultFormattedDate(this.project.endDate),
        isProjectClosed = projectRules.getProjectState(this) === ProjectState.CLOSED,
        type = AssiduityItemType.NON_APPRENTICE
    )
}

/**
 * Maps the non-apprentice project assiduity object to its template assiduity object details
 * @param projectRules    the rules governing the assiduity metrics
 * @param durationGenerator the duration generator to generate the daily duration
 * @return project details assiduity item
 */
fun ProjectNonApprenticeAssiduity.mapToProjectAssiduityItemDetails(
    projectRules: ProjectRules,
    durationGenerator: DurationGenerator
): ProjectAssiduityItemDetails {
    // Progress counts as completed when the rules report it, and also when no remaining time is
    // known or it is negative (the end date has passed). The monthly and cumulated fields are all
    // zero and the delay is whatever the rules derive from an empty string. Both `!!` on units and
    // contractual duration throw if the project lacks them. A null time spent becomes 0 and
    // fractions are dropped, so 3.6 hours shows as 3.
    return ProjectAssiduityItemDetails(
        projectId = project.id,
        formations = DefaultFormattedFormations(
            list = project.units!!
        ),
        financers = project.financers,
        remainingDays = remainingTimeInDays,
        contractualDurationInHours = project.contractualDurationInHours!!,
        progressDurationInHours = timeSpentInHours?.toInt() ?: 0,
        expectedProgressionInHours = projectRules.getExpectedProgressionInHours(this),
        dailyProgressDuration = durationGenerator.fromMillis(projectRules.getDailyProgressDurationInMillis(this)),
        isProjectCompleted = projectRules.getProgressState(this) == ProgressState.COMPLETED
                || remainingTimeInDays == null || remainingTimeInDays < 0,
        isProjectClosed = projectRules.getProjectState(this) === ProjectState.CLOSED,
        beginDate = DefaultFormattedDate(project.startDate),
        // non-apprentice projects have no monthly tracking, the start date is reused
        endDate = DefaultFormattedDate(project.startDate),
        lastMonthPlannedHours = 0,
        lastMonthDoneHours = 0,
        cumulatedRemainingHours = 0,
        cumulatedPlannedHours = 0.0f,
        cumulatedDoneHours = 0.0f,
        currentMonthPlannedHours = 0,
        cumulatedDoneHoursDuringCurrentMonth = 0.0f,
        delay = projectRules.getDelayFromString(""),
        type = AssiduityItemType.NON_APPRENTICE,
        attendanceRule = projectRules.getProperAttendanceRule(attendanceRule),
    )
}

/**
 * Map the project assiduity object to its template assiduity object
 * @param projectRules             the rules governing the assiduity metrics
 * @return project list assiduity item
 */
fun ProjectApprenticeAssiduity.mapToProjectAssiduityItem(
    projectRules: ProjectRules
): ProjectAssiduityItem {
    // The completion fraction is scaled to a percent, rounded and capped at 100: 0.456 gives 46,
    // 1.2 gives 120 and then 100, and a null fraction gives 0. The raw delay string is parsed once
    // per use into an enum that drives both colors. The displayed delay text is rebuilt from that
    // enum rather than copied, so every item shows the rules' canonical wording.
    return ProjectAssiduityItem(
        projectId = project.id,
        progressionInPercent = minOf(this.completionPercentage?.times(100)?.roundToInt() ?: 0, 100),
        assiduityStatusColor = DefaultAssiduityDelayColor(
            delay = projectRules.getDelayFromString(this.delay)
        ).value,
        assiduityStatusSecondaryColor = DefaultAssiduityDelayColor(
            delay = projectRules.getDelayFromString(this.delay)
        ).secondaryValue,
        lateStatus = projectRules.getDelayStringFromEnum(projectRules.getDelayFromString(this.delay)),
        remainingDays = remainingTimeInDays,
        beginDate = DefaultFormattedDate(this.project.startDate),
        endDate = DefaultFormattedDate(this.project.endDate),
        isProjectClosed = projectRules.getProjectState(this) === ProjectState.CLOSED,
        type = AssiduityItemType.APPRENTICE
    )
}

/**
 * Maps the project assiduity object to its template assiduity object details
 * @param projectRules    the rules governing the assiduity metrics
 * @param durationGenerator the duration generator to generate the daily duration
 * @return project details assiduity item
 */
fun ProjectApprenticeAssiduity.mapToProjectAssiduityItemDetails(
    projectRules: ProjectRules,
    durationGenerator: DurationGenerator
): ProjectAssiduityItemDetails {
    // Apprentice details always carry a zero daily progress duration; their progress is tracked
    // through the monthly and cumulated hour fields instead. Completion here depends only on the
    // rules' progress state, unlike the non-apprentice mapper, which also treats a null or
    // negative remaining time as completed. The `!!` on units and contractual duration throws if
    // either is null, so callers must only map projects that carry both. A null time spent maps to
    // 0 and a fractional one is truncated by `toInt()`, so 7.9 hours shows as 7.
    return ProjectAssiduityItemDetails(
        projectId = project.id,
        formations = DefaultFormattedFormations(
            list = project.units!!
        ),
        financers = project.financers,
        remainingDays = remainingTimeInDays,
        contractualDurationInHours = project.contractualDurationInHours!!,
        progressDurationInHours = timeSpentInHours?.toInt() ?: 0,
        expectedProgressionInHours = projectRules.getExpectedProgressionInHours(this),
        dailyProgressDuration = durationGenerator.fromMillis(
            0 ),
        isProjectCompleted = projectRules.getProgressState(this) == ProgressState.COMPLETED,
        isProjectClosed = projectRules.getProjectState(this) === ProjectState.CLOSED,
        beginDate = DefaultFormattedDate(project.startDate),
        endDate = DefaultFormattedDate(lastMonthLastDay),
        lastMonthPlannedHours = lastMonthPlannedHours,
        lastMonthDoneHours = lastMonthDoneHours,
        cumulatedRemainingHours = cumulatedRemainingHours,
        cumulatedPlannedHours = cumulatedPlannedHours,
        cumulatedDoneHours = cumulatedDoneHours,
        currentMonthPlannedHours = currentMonthPlannedHours,
        cumulatedDoneHoursDuringCurrentMonth = cumulatedDoneHoursDuringCurrentMonth,
        delay = projectRules.getDelayFromString(delay),
        type = AssiduityItemType.APPRENTICE,
        attendanceRule = projectRules.getProperAttendanceRule(attendanceRule)
    )

}
