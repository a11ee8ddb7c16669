/*
 * Declares what a presenter for the additional-data screen must offer: loading, adding, updating
 * and deleting professional experiences, and loading and saving last-study details. Each call
 * reports its outcome as a Boolean through a Callback. Getters then expose the loaded lists and
 * study infos.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

import com.draledex.module_features_base.utils.Callback

import java.util.ArrayList

interface AdditionalDataPresenter {

    fun loadContractsList(callback: Callback<in Boolean>)
    fun loadUserProfessionalExperiences(callback: Callback<in Boolean>)
    fun addUserProfessionalExperience(professionalExperienceUI: ProfessionalExperienceUI, callback: Callback<in Boolean>)
    /**
     * experienceId picks the stored record to change, separately from the new field values in
     * professionalExperienceUI.
     */
    fun updateUserProfessionalExperience(professionalExperienceUI: ProfessionalExperienceUI, experienceId: Int, callback: Callback<in Boolean>)
    fun deleteUserProfessionalExperience(experienceId: Int, callback: Callback<in Boolean>)

    fun loadDegreesList(callback: Callback<in Boolean>)
    fun loadUserLastStudyInfos(callback: Callback<in Boolean>)
    /**
     * Last-study details arrive as separate values rather than as one UI object, unlike the
     * experience methods.
     */
    fun addUserLastStudyInfos(
        graduationYearSelected: Int,
        degreeCodeSelected: String,
        textLastStudyName: String,
        textLastStudyLevel: String,
        callback: Callback<in Boolean>
    )

    fun getProfessionalExperiences(): ArrayList<ProfessionalExperienceUI>
    fun getContractTypes(): ArrayList<ContractTypeUI>

    fun getDegrees(): ArrayList<DegreeUI>
    fun getLastStudyInfos(): LastStudyInfosUI
}
