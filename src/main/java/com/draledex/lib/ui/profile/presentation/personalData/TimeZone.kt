package com.draledex.lib.ui.profile.presentation.personalData

/**
 * A time zone of a country; the id is what is sent back as the temporary time zone.
 */
data class TimeZone(
    val id: String,
    val name: String
)
