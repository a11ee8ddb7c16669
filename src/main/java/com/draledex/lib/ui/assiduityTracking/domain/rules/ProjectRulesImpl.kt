/*
 * Turns a project's clocking figures (hours spent, contractual hours, expected hours, remaining
 * days) into display states, percentages, daily targets and French labels. Public methods read
 * fields from the assiduity models and pass derived numbers to the private mappers at the bottom,
 * which hold the thresholds. Apprentice and non-apprentice projects use the same formulas through
 * separate overloads. The class keeps no state, so calls can happen in any order.
 */
package com.draledex.lib.ui.assiduityTracking.domain.rules

import com.draledex.lib.ui.assiduityTracking.domain.model.Assiduity
import com.draledex.lib.ui.assiduityTracking.domain.model.AttendanceRule
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectApprenticeAssiduity
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectNonApprenticeAssiduity
import com.draledex.lib.ui.assiduityTracking.presentation.model.AssiduityAttendanceRule
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/** Object for making calculations and performing business logic on the clocking data in order to
 * calculate the state of the project. */
internal class ProjectRulesImpl : ProjectRules {

    /** The current progress state of the clocking. */
    override fun getProjectState(projectAssiduity: Assiduity) =
        if (projectAssiduity is ProjectApprenticeAssiduity) {
            // Only apprentice projects can be CLOSED, based on their remaining days; every other
            // assiduity is reported as OPENED.
            mapToProjectState(projectAssiduity.remainingTimeInDays)
        } else {
            ProjectState.OPENED
        }

    /** The current finer progress state of the clocking, this can be used to display information
     * such as a progress indicator. */
    override fun getProgressState(projectAssiduity: ProjectNonApprenticeAssiduity) =
        mapToProgressState(getProgressionInPercent(projectAssiduity))
    /**
     * Both overloads reduce progress to a percent and let mapToProgressState pick the state, so 0
     * means NOT_STARTED and 100 means COMPLETED.
     */
    override fun getProgressState(projectAssiduity: ProjectApprenticeAssiduity) =
        mapToProgressState(getProgressionInPercent(projectAssiduity))

    /** The current progression of the clocking in percent (0 - 100). */
    override fun getProgressionInPercent(projectAssiduity: ProjectNonApprenticeAssiduity): Int {
        // A missing spent or contractual value yields 0 percent, which downstream reads as
        // NOT_STARTED.
        if (projectAssiduity.timeSpentInHours == null) return 0
        if (projectAssiduity.project.contractualDurationInHours == null) return 0
        // Example: 45 hours spent of 60 contractual gives 4500 / 60 = 75 percent; 90 of 60 gives
        // 150 before the cap.
        val percentage =
            (
                    (100.0 * projectAssiduity.timeSpentInHours!!) /
                        projectAssiduity.project.contractualDurationInHours!!
                )
                .roundToInt()
        // Overtime is capped so the result stays within 0 to 100.
        return if (percentage > 100) 100 else percentage
    }

    /**
     * Same formula and cap as the non-apprentice overload.
     */
    fun getProgressionInPercent(projectAssiduity: ProjectApprenticeAssiduity): Int {
        if (projectAssiduity.timeSpentInHours == null) return 0
        if (projectAssiduity.project.contractualDurationInHours == null) return 0
        val percentage =
            (
                    (100.0 * projectAssiduity.timeSpentInHours!!) /
                        projectAssiduity.project.contractualDurationInHours!!
                )
                .roundToInt()
        return if (percentage > 100) 100 else percentage
    }

    /**
     * The current assiduity state of the clocking, this can be used to display the percentage of
     * work done at the point it should, based on the progress state and the clocking settings.
     */
    override fun getAssiduity(projectAssiduity: ProjectNonApprenticeAssiduity): AssiduityStatus {
        // Missing expected or spent hours map a ratio of 0, which gives BAD.
        if (projectAssiduity.expectedProgressionInHours == null)
            return mapToAssiduityStatus(0.0F)
        if (projectAssiduity.timeSpentInHours == null) return mapToAssiduityStatus(0.0F)
        // Example: 8 hours spent against 10 expected gives 0.8, which is AVERAGE; 12 against 10
        // gives 1.2, which is GOOD.
        return mapToAssiduityStatus(
            projectAssiduity.timeSpentInHours!! / projectAssiduity.expectedProgressionInHours!!,
        )
    }

    override fun getAssiduity(projectAssiduity: ProjectApprenticeAssiduity): AssiduityStatus {
        if (projectAssiduity.expectedProgressionInHours == null)
            return mapToAssiduityStatus(0.0F)
        if (projectAssiduity.timeSpentInHours == null) return mapToAssiduityStatus(0.0F)
        return mapToAssiduityStatus(
            projectAssiduity.timeSpentInHours!! / projectAssiduity.expectedProgressionInHours!!,
        )
    }

    /**
     * Spreads the hours still owed evenly over the remaining days. Example: 100 contractual, 70
     * spent, 10 days gives 3 hours per day, which is 10,800,000 ms. If spent hours exceed the
     * contract, the negative result is clamped to 0.
     */
    override fun getDailyProgressDurationInMillis(
        projectAssiduity: ProjectNonApprenticeAssiduity
    ): Long {
        // Any missing input or zero remaining days yields 0 so the calculation below cannot throw.
        if (projectAssiduity.project.contractualDurationInHours == null) return 0
        if (projectAssiduity.timeSpentInHours == null) return 0
        if (projectAssiduity.remainingTimeInDays == null) return 0
        if (projectAssiduity.remainingTimeInDays == 0) return 0
        return convertHoursToMillis(
                (projectAssiduity.project.contractualDurationInHours!! -
                    projectAssiduity.timeSpentInHours!!) /
                    projectAssiduity.remainingTimeInDays!!,
            )
            .coerceAtLeast(0)
    }

    override fun getExpectedProgressionInHours(
        projectAssiduity: ProjectNonApprenticeAssiduity
    ): Int {
        val expectedProgression = projectAssiduity.expectedProgressionInHours ?: 0.0F
        // A null value, or any value below one hour, reports 0. Otherwise the value is rounded to
        // the nearest whole hour, so 2.6 becomes 3.
        if(expectedProgression < 1) return 0

        return expectedProgression.roundToInt()
    }

    override fun getExpectedProgressionInHours(
        projectAssiduity: ProjectApprenticeAssiduity
    ): Int {
        val expectedProgression = projectAssiduity.expectedProgressionInHours ?: 0.0F
        if(expectedProgression < 1) return 0

        return expectedProgression.roundToInt()
    }

    /**
     * Any unknown or null key falls back to NO_DELAY. The key "LightDelay" maps to SLIGHT_DELAY.
     */
    override fun getDelayFromString(string: String?): AssiduityDelay =
        when (string) {
            "ImportantDelay" -> AssiduityDelay.IMPORTANT_DELAY
            "NoDelay" -> AssiduityDelay.NO_DELAY
            "VeryCriticalDelay" -> AssiduityDelay.VERY_CRITICAL_DELAY
            "CriticalDelay" -> AssiduityDelay.CRITICAL_DELAY
            "LightDelay" -> AssiduityDelay.SLIGHT_DELAY
            "NoYetDelay" -> AssiduityDelay.NO_YET_DELAY
            else -> AssiduityDelay.NO_DELAY
        }

    /**
     * Gives the French display label for each delay. The when has no else branch, so a new enum
     * constant will not compile until a label is added here.
     */
    override fun getDelayStringFromEnum(delay: AssiduityDelay): String =
        when (delay) {
            AssiduityDelay.IMPORTANT_DELAY -> "Retard important"
            AssiduityDelay.NO_DELAY -> "Pas de retard"
            AssiduityDelay.VERY_CRITICAL_DELAY -> "Retard très critique"
            AssiduityDelay.CRITICAL_DELAY -> "Retard critique"
            AssiduityDelay.SLIGHT_DELAY -> "Retard léger"
            AssiduityDelay.NO_YET_DELAY -> "Seuil de calcul pas atteint"
        }

    override fun getProperAttendanceRule(attendanceRule: AttendanceRule?): AssiduityAttendanceRule? {
        // No rule gives no result. A rule without working days keeps its hour limits and holiday
        // flag but gets a null day label.
        if (attendanceRule == null) return null
        if (attendanceRule.workingDaysOfWeek == null)
            return AssiduityAttendanceRule(
                id = attendanceRule.id,
                maxDailyHours = attendanceRule.maxDailyHours,
                maxWeeklyHours = attendanceRule.maxWeeklyHours,
                ignoreHolidays = attendanceRule.ignoreHolidays,
                workingDaysOfWeek = null,
            )
        val days = attendanceRule.workingDaysOfWeek!!
        // Builds the French day label. Any list that lacks one of the weekdays is joined as "A, B
        // et C". Example: Monday, Wednesday, Friday gives "Lundi, Mercredi et Vendredi". The
        // separator comes from each day's position: " et " after the second-to-last day and
        // nothing after the last.
        val message =
            when {
                // Checks whether all five weekdays are present, whatever their order in the list.
                days.contains("Monday") &&
                    days.contains("Tuesday") &&
                    days.contains("Wednesday") &&
                    days.contains("Thursday") &&
                    days.contains("Friday") ->
                    when {
                        // With both weekend days present the label is "Tous les jours". If only
                        // one is present, that day ends the range.
                        days.contains("Saturday") && days.contains("Sunday") ->
                            "Tous les jours"
                        days.contains("Saturday") -> "Du lundi au samedi"
                        days.contains("Sunday") -> "Du lundi au dimanche"
                        else -> "Du lundi au vendredi"
                    }
                else ->
                    // Joins the days as "A, B et C"
                    days.fold("") { acc, dayOfWeek ->
                        acc +
                            translateDayToFrench(dayOfWeek) +
                            if (days.indexOf(dayOfWeek) == days.size - 2) " et "
                            else if (days.indexOf(dayOfWeek) != days.size - 1) ", " else ""
                    }
            }

        return AssiduityAttendanceRule(
            id = attendanceRule.id,
            maxDailyHours = attendanceRule.maxDailyHours,
            maxWeeklyHours = attendanceRule.maxWeeklyHours,
            ignoreHolidays = attendanceRule.ignoreHolidays,
            workingDaysOfWeek = message,
        )
    }

    /**
     * Unrecognised day names become empty text in the joined label.
     */
    private fun translateDayToFrench(value: String) =
        when (value) {
            "Saturday" -> "Samedi"
            "Monday" -> "Lundi"
            "Sunday" -> "Dimanche"
            "Wednesday" -> "Mercredi"
            "Tuesday" -> "Mardi"
            "Thursday" -> "Jeudi"
            "Friday" -> "Vendredi"
            else -> ""
        }

    /**
     * The input is a percent from 0 to 100, not a fraction.
     */
    private fun mapToProgressState(ratio: Int) =
        when {
            ratio >= 100 -> ProgressState.COMPLETED
            ratio > 0 -> ProgressState.IN_PROGRESS
            else -> ProgressState.NOT_STARTED
        }

    /**
     * Unknown remaining days keep the project open; zero or negative days close it.
     */
    private fun mapToProjectState(remainingDays: Int?) =
        when {
            remainingDays == null -> ProjectState.OPENED
            remainingDays <= 0 -> ProjectState.CLOSED
            else -> ProjectState.OPENED
        }

    private fun mapToAssiduityStatus(ratio: Float) =
        when {
            ratio >= 1.0F -> AssiduityStatus.GOOD
            // A ratio from 0.8 up to, but not including, 1.0 is AVERAGE. Anything below 0.8 is
            // BAD.
            ratio >= 0.8 -> AssiduityStatus.AVERAGE
            else -> AssiduityStatus.BAD
        }

    /**
     * Example: 1.5 hours times 3,600,000 gives 5,400,000 ms, rounded to a Long.
     */
    private fun convertHoursToMillis(hours: Float) = (hours * HOUR_TO_MILLIS).roundToLong()

    companion object {
        private const val MINUTE_TO_SECONDS = 60L
        private const val HOUR_TO_MINUTES = 60L
        private const val SECOND_TO_MILLIS = 1000L
        // 60 × 60 × 1000 = 3,600,000 milliseconds per hour.
        private const val HOUR_TO_MILLIS = HOUR_TO_MINUTES * MINUTE_TO_SECONDS * SECOND_TO_MILLIS
    }
}
