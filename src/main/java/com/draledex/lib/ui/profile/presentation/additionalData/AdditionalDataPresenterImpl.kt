/*
 * Loads and saves a user's additional profile data: the degree list, contract types, professional
 * experiences and last study info. Each public operation starts a coroutine in GlobalScope, makes
 * a new AdditionalDataRequestTask and reports only a Boolean success flag to the caller's
 * callback. The load operations parse the response string with Gson into UI models and store them
 * in lateinit fields before calling back, so each getter is usable only after its matching load
 * has reported true. The write operations turn UI input into request body objects serialized by
 * Gson and store nothing locally.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The context is handed unchanged to every request this presenter performs.
 */
class AdditionalDataPresenterImpl constructor(val context: Context) :
    AdditionalDataPresenter {

    /**
     * Set only by loadDegreesList on a valid response. Because it is lateinit, reading it through
     * getDegrees before that throws UninitializedPropertyAccessException. A later successful load
     * replaces the whole list instead of merging into it.
     */
    private lateinit var degrees: ArrayList<DegreeUI>

    /**
     * Set only by loadContractsList on a valid response, with the same read-before-load rule as
     * degrees.
     */
    private lateinit var contractTypes: ArrayList<ContractTypeUI>

    /**
     * Set only by loadUserProfessionalExperiences on a valid response. Add, update and delete
     * calls do not change it, so it needs a reload to reflect them.
     */
    private lateinit var professionalExperiences: ArrayList<ProfessionalExperienceUI>

    /**
     * Set only by loadUserLastStudyInfos on a valid response. addUserLastStudyInfos does not
     * update it.
     */
    private lateinit var lastStudyInfos: LastStudyInfosUI

    /**
     * These getters return the stored object itself, so a caller that changes the returned
     * ArrayList also changes the presenter's cached list.
     */
    override fun getDegrees() = degrees

    override fun getContractTypes() = contractTypes

    override fun getProfessionalExperiences() = professionalExperiences

    override fun getLastStudyInfos() = lastStudyInfos

    /**
     * The callback receives true only when the response is valid, and only then have the degrees
     * been replaced.
     */
    override fun loadDegreesList(callback: Callback<in Boolean>) {
        // launch returns at once, so this method ends before the request finishes. The coroutine
        // belongs to no lifecycle and is not cancelled when the caller goes away.
        GlobalScope.launch {
            val requestTask = AdditionalDataRequestTask()
            requestTask.performRequest(
                AdditionalDataRequestTask.RequestName.GET_DEGREES,
                body = null,
                context,
                inputItem = null,
                params = arrayOf(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            // On a valid response the data is cast to String, so it must carry the
                            // JSON text. The field is assigned before the callback runs, so a
                            // caller reacting to true can read getDegrees.
                            degrees =
                                getDegreesFromJson(value.data as String)
                        }
                        // The callback runs on both outcomes. On false, degrees keeps its earlier
                        // value, or stays uninitialized if no load has succeeded yet.
                        callback.onComplete(value.isValid)
                    }
                })
        }
    }

    /**
     * Same flow as loadDegreesList, but for the professional experience contract types.
     */
    override fun loadContractsList(callback: Callback<in Boolean>) {
        GlobalScope.launch {
            val requestTask = AdditionalDataRequestTask()
            requestTask.performRequest(
                AdditionalDataRequestTask.RequestName.GET_PROFESSIONAL_EXPERIENCE_CONTRACTS,
                body = null,
                context,
                inputItem = null,
                params = arrayOf(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            // Assigned before the callback so that getContractTypes is readable
                            // once true is reported.
                            contractTypes =
                                getContractTypesFromJson(value.data as String)
                        }
                        callback.onComplete(value.isValid)
                    }
                })
        }
    }

    /**
     * Reports success only and keeps the cached professionalExperiences list unchanged.
     */
    override fun deleteUserProfessionalExperience(
        experienceId: Int,
        callback: Callback<in Boolean>
    ) {
        GlobalScope.launch {
            val requestTask = AdditionalDataRequestTask()
            requestTask.performRequest(
                AdditionalDataRequestTask.RequestName.DELETE_USER_PROFESSIONAL_EXPERIENCE,
                body = null,
                context,
                inputItem = experienceId.toString(),
                params = arrayOf(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        callback.onComplete(value.isValid)
                    }
                })
        }
    }

    override fun updateUserProfessionalExperience(
        professionalExperienceUI: ProfessionalExperienceUI,
        experienceId: Int,
        callback: Callback<in Boolean>
    ) {
        GlobalScope.launch {
            val requestTask = AdditionalDataRequestTask()
            // The experience is reduced to a data body and serialized to JSON. experienceId is
            // sent separately as inputItem to identify which stored record the PUT replaces.
            requestTask.performRequest(
                AdditionalDataRequestTask.RequestName.PUT_USER_PROFESSIONAL_EXPERIENCE,
                body = Gson().toJson(
                    getProfessionalExperienceDataBodyFromUI(
                        professionalExperienceUI
                    )
                ),
                context,
                inputItem = experienceId.toString(),
                params = arrayOf(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        callback.onComplete(value.isValid)
                    }
                })
        }
    }

    override fun addUserProfessionalExperience(
        professionalExperienceUI: ProfessionalExperienceUI,
        callback: Callback<in Boolean>
    ) {
        GlobalScope.launch {
            val requestTask = AdditionalDataRequestTask()
            // Uses the same body mapping as the update, but with no inputItem because the record
            // does not exist yet.
            requestTask.performRequest(
                AdditionalDataRequestTask.RequestName.POST_USER_PROFESSIONAL_EXPERIENCE,
                body = Gson().toJson(
                    getProfessionalExperienceDataBodyFromUI(
                        professionalExperienceUI
                    )
                ),
                context,
                inputItem = null,
                params = arrayOf(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        callback.onComplete(value.isValid)
                    }
                })
        }
    }


    override fun loadUserProfessionalExperiences(callback: Callback<in Boolean>) {
        GlobalScope.launch {
            val requestTask = AdditionalDataRequestTask()
            requestTask.performRequest(
                AdditionalDataRequestTask.RequestName.GET_USER_PROFESSIONAL_EXPERIENCES,
                body = null,
                context,
                inputItem = null,
                params = arrayOf(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        // Without braces only the assignment depends on isValid; the callback
                        // below runs in either case.
                        if (value.isValid)
                            professionalExperiences = getUserProfessionalExperiencesFromJson(
                                value.data as String
                            )
                        callback.onComplete(value.isValid)
                    }
                })
        }
    }

    override fun loadUserLastStudyInfos(callback: Callback<in Boolean>) {
        GlobalScope.launch {
            val requestTask = AdditionalDataRequestTask()
            requestTask.performRequest(
                AdditionalDataRequestTask.RequestName.GET_USER_LAST_STUDY_INFOS,
                body = null,
                context,
                inputItem = null,
                params = arrayOf(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            // Takes two steps: the string is parsed into the response model, then
                            // that model is converted to the UI model.
                            lastStudyInfos = getLastStudyInfoUIFromLastStudyResponse(
                                getLastStudyInfoResponseFromString(value.data as String)
                            )
                        }
                        callback.onComplete(value.isValid)
                    }
                })
        }
    }

    override fun addUserLastStudyInfos(
        graduationYearSelected: Int,
        degreeCodeSelected: String,
        textLastStudyName: String,
        textLastStudyLevel: String,
        callback: Callback<in Boolean>
    ) {
        GlobalScope.launch {
            val requestTask = AdditionalDataRequestTask()
            // The four separate arguments are packed into one LastStudyInfosDataBody. For example,
            // a year of 2019 and a degree code are sent as graduationYear and highestDegreeCode
            // through the PUT_USER_LAST_STUDY_INFOS request.
            requestTask.performRequest(
                AdditionalDataRequestTask.RequestName.PUT_USER_LAST_STUDY_INFOS,
                body = Gson().toJson(
                    LastStudyInfosDataBody(
                        graduationYear = graduationYearSelected,
                        highestDegreeCode = degreeCodeSelected,
                        lastStudyName = textLastStudyName,
                        studyLevel = textLastStudyLevel
                    )
                ),
                context,
                inputItem = null,
                params = arrayOf(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        callback.onComplete(value.isValid)
                    }
                })
        }
    }

    /**
     * Parses a JSON array into DegreeUI items in the same order. A two-element array gives a
     * two-element list and an empty array gives an empty list.
     */
    fun getDegreesFromJson(value: String): ArrayList<DegreeUI> {
        // The anonymous TypeToken subclass keeps the generic element type at runtime. Without it
        // Gson could not know to build DegreeResponseModel items, because of type erasure.
        val listType = object : TypeToken<Collection<DegreeResponseModel>>() {}.type
        val degrees = Gson().fromJson<Collection<DegreeResponseModel>>(value, listType)
        val degreesUI = arrayListOf<DegreeUI>()
        for (degree in degrees) {
            degreesUI.add(DegreeUI(degree.code, degree.name))
        }
        return degreesUI
    }

    /**
     * Same parsing pattern as getDegreesFromJson, producing ContractTypeUI items from code and
     * name.
     */
    fun getContractTypesFromJson(value: String): ArrayList<ContractTypeUI> {
        val listType = object : TypeToken<Collection<ContractTypeResponseModel>>() {}.type
        val contractTypes = Gson().fromJson<Collection<ContractTypeResponseModel>>(value, listType)
        val contractTypesUI = arrayListOf<ContractTypeUI>()
        for (contractType in contractTypes) {
            contractTypesUI.add(ContractTypeUI(contractType.code, contractType.name))
        }
        return contractTypesUI
    }

    /**
     * Maps each parsed experience field by field into ProfessionalExperienceUI and keeps the array
     * order. The nested contract type is converted with getContractTypeUIFromContractTypeResponse.
     */
    fun getUserProfessionalExperiencesFromJson(value: String): ArrayList<ProfessionalExperienceUI> {
        val listType =
            object : TypeToken<Collection<ProfessionalExperienceResponseModel>>() {}.type
        val professionalExperiences =
            Gson().fromJson<Collection<ProfessionalExperienceResponseModel>>(value, listType)
        val professionalExperiencesUI = arrayListOf<ProfessionalExperienceUI>()
        for (professionalExperience in professionalExperiences) {
            professionalExperiencesUI.add(
                ProfessionalExperienceUI(
                    professionalExperience.activityArea,
                    professionalExperience.companyName,
                    getContractTypeUIFromContractTypeResponse(professionalExperience.contractType),
                    professionalExperience.dateEntry,
                    professionalExperience.dateRelease,
                    professionalExperience.durationInMonths,
                    professionalExperience.id,
                    professionalExperience.isCurrent,
                    professionalExperience.position
                )
            )
        }
        return professionalExperiencesUI
    }

    /* Last study infos */
    private fun getLastStudyInfoUIFromLastStudyResponse(value: LastStudyInfosResponseModel): LastStudyInfosUI {
        // Flattens the nested highestDegree object into a DegreeUI and copies the other three
        // fields unchanged.
        return LastStudyInfosUI(
            value.graduationYear,
            DegreeUI(value.highestDegree.code, value.highestDegree.name),
            value.lastStudyName,
            value.studyLevel
        )
    }

    private fun getContractTypeUIFromContractTypeResponse(value: ContractTypeResponseModel): ContractTypeUI {
        return ContractTypeUI(value.code, value.name)
    }

    /* Returns a LastStudyInfosResponseModel object from a String */
    private fun getLastStudyInfoResponseFromString(value: String): LastStudyInfosResponseModel {
        // Unlike the list parsers, this needs no TypeToken because the target is a single
        // non-generic class.
        return Gson().fromJson(value, LastStudyInfosResponseModel::class.java)
    }

    /**
     * Only six fields reach the request body, and the contract type is reduced to its code. id,
     * durationInMonths and isCurrent from the UI model are not sent.
     */
    private fun getProfessionalExperienceDataBodyFromUI(value: ProfessionalExperienceUI): ProfessionalExperienceDataBody {
        return ProfessionalExperienceDataBody(
            value.activityArea,
            value.companyName,
            value.contractType.code,
            value.dateEntry,
            value.dateRelease,
            value.position
        )
    }

}
