/*
 * Handles the last-study-infos result by updating the fragment and completing the endpoint. It
 * then chains a professional-experiences load, which in turn updates and completes or calls
 * toastErrorAndGoBack.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

internal class StudyInfosLoadedAction(private val studyInfoSuccess: Boolean, private val fragment: AdditionalDataFragment, private val onComplete: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        if (studyInfoSuccess) {
            fragment.handleLoadUserLastStudyInfos()
            fragment.handleEndpointCompletion(onComplete)
            // Experiences load only after study infos succeed, so this path calls
            // handleEndpointCompletion twice with the same onComplete.
            fragment.presenter.loadUserProfessionalExperiences { success ->
                if (success) {
                    fragment.handleLoadUserProfessionalExperiences()
                    fragment.handleEndpointCompletion(onComplete)
                } else {
                    fragment.toastErrorAndGoBack()
                }
            }
        } else {
            fragment.toastErrorAndGoBack()
        }
    }
}
