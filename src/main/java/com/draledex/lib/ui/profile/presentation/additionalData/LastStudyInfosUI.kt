/*
 * Has the same last-study fields as the response model, but the highest degree is a nested
 * DegreeUI.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

data class LastStudyInfosUI(
    val graduationYear: Int,
    val highestDegree: DegreeUI,
    val lastStudyName: String,
    val studyLevel: String,
)
