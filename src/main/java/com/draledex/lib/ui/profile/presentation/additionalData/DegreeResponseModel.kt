package com.draledex.lib.ui.profile.presentation.additionalData

/**
 * A degree as the server lists it, and as it nests in LastStudyInfosResponseModel.
 */
data class DegreeResponseModel(
    val code: String,
    val name: String
)
