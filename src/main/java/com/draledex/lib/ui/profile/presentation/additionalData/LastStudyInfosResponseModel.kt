/*
 * Holds last-study details, with the highest degree as a nested DegreeResponseModel instead of a
 * code.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

data class LastStudyInfosResponseModel(
    val graduationYear: Int,
    val highestDegree: DegreeResponseModel,
    val lastStudyName: String,
    val studyLevel: String,
)
