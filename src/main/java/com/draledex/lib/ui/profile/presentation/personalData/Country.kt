package com.draledex.lib.ui.profile.presentation.personalData

/**
 * A country the user can pick for a temporary time zone; the code is what is sent back as
 * countryCode and what the time zone list is asked for.
 */
data class Country(
    val code: String,
    val name: String
)
