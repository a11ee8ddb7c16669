/*
 * Holds one training enrolment: course, promotion, registration date, status, and whether each
 * certificate is available.
 */
package com.draledex.lib.ui.profile.presentation.formations

data class Formation(
    val courseName: String,
    val isSchoolCertificateAvailable: Boolean,
    val isTrainingCertificateAvailable: Boolean,
    val promotionId: Int,
    val promotionName: String,
    val registrationDate: String,
    val statusCode: String,
    val statusName: String
) {

}
