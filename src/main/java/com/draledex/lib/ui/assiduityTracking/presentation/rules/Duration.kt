package com.draledex.lib.ui.assiduityTracking.presentation.rules

/**
 * A duration in whole hours and the minutes left within the hour.
 */
data class Duration(
    val hours: Int,
    val minutes: Int
)
