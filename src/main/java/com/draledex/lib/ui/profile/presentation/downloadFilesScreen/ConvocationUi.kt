/*
 * Mirrors ConvocationModel property for property, with the same names, types and nullability, so
 * either can be built from the other field by field.
 */
package com.draledex.lib.ui.profile.presentation.downloadFilesScreen

/**
 * Here too, only notificationDate may be null.
 */
data class ConvocationUi(
    val birthCity: String,
    val birthCountryId: Int,
    val birthDate: String,
    val courseName: String,
    val downloadDate: String,
    val examsSummonAddressId: Int,
    val firstName: String,
    val hasRQTH: Boolean,
    val id: Int,
    val lastName: String,
    val maidenName: String,
    val nationalityId: Int,
    val notificationDate: String?,
    val promotionId: Int,
    val schoolId: Int,
    val timezoneId: String,
    val userId: Int
)
