package com.draledex.module_features_base.utils

import java.util.concurrent.TimeUnit

/**
 * Splits a duration given in milliseconds into hours and minutes, and formats it.
 */
class TimeDurationUtil {

    /** Whole hours in the duration. */
    fun hoursOf(durationInMillis: Long): Int =
        TimeUnit.MILLISECONDS.toHours(durationInMillis).toInt()

    /** Minutes left once the whole hours are taken out (0..59). */
    fun minutesInHourOf(durationInMillis: Long): Int =
        (TimeUnit.MILLISECONDS.toMinutes(durationInMillis) % 60).toInt()

    /** Whole minutes in the duration. */
    fun minutesOf(durationInMillis: Long): Int =
        TimeUnit.MILLISECONDS.toMinutes(durationInMillis).toInt()

    /** The duration as hours, minutes and seconds, "HH:mm:ss". */
    fun formatHoursMinutesSeconds(durationInMillis: Long): String =
        String.format("%02d:%02d:%02d", hoursOf(durationInMillis),
            minutesInHourOf(durationInMillis), TimeUnit.MILLISECONDS.toSeconds(durationInMillis) % 60)
}
