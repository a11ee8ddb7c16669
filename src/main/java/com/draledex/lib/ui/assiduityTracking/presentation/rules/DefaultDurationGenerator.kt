/*
 * Splits a millisecond count into whole hours and the minutes that remain.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.rules

import java.util.concurrent.TimeUnit

class DefaultDurationGenerator : DurationGenerator {
    override fun fromMillis(millis: Long): Duration {
        val hours: Long = TimeUnit.MILLISECONDS.toHours(millis)
        // For example, 5,400,000 ms gives 1 hour and 90 − 60 = 30 minutes. Leftover seconds are
        // truncated.
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours)
        return Duration(
            hours = hours.toInt(),
            minutes = minutes.toInt()
        )
    }
}
