/*
 * Declares a date already formatted as a display string.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.rules

interface FormattedDate {
    val value: String
}
