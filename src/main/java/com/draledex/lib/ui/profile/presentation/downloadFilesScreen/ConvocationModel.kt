/*
 * Holds one convocation record: personal and birth details, course, dates, an RQTH flag, and ids
 * for the school, promotion and address.
 */
package com.draledex.lib.ui.profile.presentation.downloadFilesScreen

/**
 * Only notificationDate may be null.
 */
data class ConvocationModel(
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
