/*
 * Declares a conversion from a millisecond count to a Duration.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.rules

interface DurationGenerator {
    fun fromMillis(millis: Long): Duration
}
