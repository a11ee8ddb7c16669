package com.draledex.lib.ui.profile.presentation.additionalData

/**
 * Editable text fields and isCurrent are var. Contract type, duration and id stay fixed after
 * construction.
 */
data class ProfessionalExperienceUI(
    var activityArea: String,
    var companyName: String,
    val contractType: ContractTypeUI,
    var dateEntry: String,
    var dateRelease: String? = null,
    val durationInMonths: Int,
    val id: Int,
    var isCurrent: Boolean,
    var position: String
)
