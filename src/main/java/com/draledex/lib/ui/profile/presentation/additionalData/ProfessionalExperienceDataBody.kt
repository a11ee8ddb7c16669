/*
 * Carries one work-experience entry, with dates as plain strings and the contract type given by
 * its code.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

data class ProfessionalExperienceDataBody(
    var activityArea: String,
    var companyName: String,
    var contractTypeCode: String,
    var dateEntry: String,
    var dateRelease: String? = null,
    var position: String,
)
