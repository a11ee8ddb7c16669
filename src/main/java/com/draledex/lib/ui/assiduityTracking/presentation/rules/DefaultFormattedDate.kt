/*
 * Formats epoch milliseconds as a dd/MM/yyyy string, computed once at construction.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.rules

import java.text.SimpleDateFormat
import java.util.Date

data class DefaultFormattedDate(
    val date: Long?
): FormattedDate {
    override val value: String = formatDate(date)

    companion object {
        private const val DATE_FORMAT_PATTERN: String = "dd/MM/yyyy"
    }

    private fun formatDate(date: Long?): String {
        // A null date gives an empty string instead of a formatted date.
        if (date == null) { return "" }
        // SimpleDateFormat uses the device's default time zone. The same millis can therefore show
        // a different day on devices in different zones.
        val dateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN)
        val formattedDate = dateFormat.format(
            Date(date)
        )

        return formattedDate
    }
}
