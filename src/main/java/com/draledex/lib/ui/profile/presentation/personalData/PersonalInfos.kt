/*
 * Holds a user's personal data as a plain value type; every field is nullable, so any of them may
 * be missing.
 */
package com.draledex.lib.ui.profile.presentation.personalData

data class PersonalInfos(
    val actualLocation: ActualLocation?,
    val address: Address?,
    val birthDate: String?,
    val birthName: Any?,
    val birthPlace: String?,
    val civility: String?,
    val emailAddress: String?,
    val firstName: String?,
    val lastName: String?,
    val nationality: String?,
    val phoneNumber: String?,
    val pseudo: String?,
    val timezone: String?
)
