/*
 * Holds a country code and a timezone id, both required non-null strings.
 */
package com.draledex.lib.ui.profile.presentation.personalData

data class ActualLocation(
    val countryCode: String,
    val timezoneId: String
)
