package com.draledex.lib.ui.profile.presentation.additionalData

/**
 * A contract type as the server lists it, and as it nests in ProfessionalExperienceResponseModel.
 */
data class ContractTypeResponseModel(
    val code: String,
    val name: String
)
