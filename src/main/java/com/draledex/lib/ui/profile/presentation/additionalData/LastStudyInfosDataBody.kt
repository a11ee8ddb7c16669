/*
 * Carries last-study details, with the highest degree reduced to its code string.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

data class LastStudyInfosDataBody(
    val graduationYear: Int,
    val highestDegreeCode: String,
    val lastStudyName: String,
    val studyLevel: String,
)
