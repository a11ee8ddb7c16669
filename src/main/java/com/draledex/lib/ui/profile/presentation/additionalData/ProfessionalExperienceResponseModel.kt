/*
 * Immutable record of one professional experience entry, with a nested contract type model.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

/**
 * Only dateRelease may be omitted, and it then defaults to null; every other field must be passed.
 */
data class ProfessionalExperienceResponseModel(
    val activityArea: String,
    val companyName: String,
    val contractType: ContractTypeResponseModel,
    val dateEntry: String,
    val dateRelease: String? = null,
    val durationInMonths: Int,
    val id: Int,
    val isCurrent: Boolean,
    val order: Int,
    val position: String
)
