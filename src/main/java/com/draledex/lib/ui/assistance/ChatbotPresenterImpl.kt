/*
 * Fetches the student's general enrollment info and keeps a UI-side copy of it in studentContext.
 * getStudentContext sends a GET_GENERAL_INFOS request in a coroutine. On a valid response, it
 * parses the JSON body into GeneralInfosReponseModel, maps it into StudentContextUI, stores it,
 * and then reports true. On an invalid response, studentContext is left as it was and false is
 * reported. Because studentContext is lateinit, callers must read it only after a true result. The
 * mapping helpers each copy items one by one into new lists.
 */
package com.draledex.lib.ui.assistance

import android.content.Context

import com.google.gson.Gson
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChatbotPresenterImpl(val context: Context) : ChatbotPresenter {
    /**
     * Reading this before the first successful request throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var studentContext: StudentContextUI
    override fun getStudentContext(callback: Callback<Boolean>) {
        // Returns at once without waiting for the request; the outcome arrives only through the
        // callback.
        GlobalScope.launch {
            // There is no body, no endpoint parameter and no extra URL parameters, so the URL is
            // just the prefix, the path and the messaging suffix.
            ChatbotRequestTask().performRequest(ChatbotRequestTask.RequestName.GET_GENERAL_INFOS,
                null, context, null, arrayOf(),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            // This assumes a valid response carries its body as a String; any
                            // other type throws ClassCastException.
                            val data = value.data as String
                            val generalInfosReponseModel = getGeneralInfosResponseModelFromJson(data)
                            val studentContextUI = getStudentContextUIFromGeneralInfosResponseModel(generalInfosReponseModel)
                            // Assigned before the callback fires, so a true result always sees the
                            // new context.
                            studentContext = studentContextUI
                        }
                        // The callback is invoked in both outcomes, with the response's validity
                        // as its value.
                        callback.onComplete(value.isValid)
                    }
                })
        }
    }

    fun getGeneralInfosResponseModelFromJson(value: String): GeneralInfosReponseModel {
        // Gson fills fields by reflection, so JSON keys that are missing leave the matching fields
        // null.
        val fromJson = Gson().fromJson(value, GeneralInfosReponseModel::class.java)
        return fromJson;
    }

    /**
     * Copies the IDs and maps every list. A null funders list is replaced by an empty one, so the
     * funders passed on from here are never null.
     */
    fun getStudentContextUIFromGeneralInfosResponseModel(generalInfosReponseModel: GeneralInfosReponseModel): StudentContextUI {
        val studentContextUI = StudentContextUI(
            userId = generalInfosReponseModel.userId,
            schoolId = generalInfosReponseModel.schoolId,
            sectors = getSectorUIsFromSectors(generalInfosReponseModel.sectors),
            promotions = getPromotionUIsFromPromotions(generalInfosReponseModel.promotions),
            parcours = getParcourUIsFromParcours(generalInfosReponseModel.parcours),
            enrollementsTypes = getEnrollementsTypeUIsFromEnrollementsTypes(generalInfosReponseModel.enrollementsTypes),
            funders = getFunderUIsFromFunders(generalInfosReponseModel.funders ?: ArrayList())
        )
        return studentContextUI
    }

    /**
     * Copies both the sector and subsector codes of each sector, in order. An empty input gives an
     * empty list.
     */
    fun getSectorUIsFromSectors(sectors: ArrayList<Sector>): ArrayList<SectorUI> {
        val sectorUIs = ArrayList<SectorUI>()
        for (sector in sectors) {
            sectorUIs.add(
                SectorUI(
                    sectorCode = sector.sectorCode,
                    subsectorCode = sector.subsectorCode
                )
            )
        }
        return sectorUIs
    }

    /**
     * Keeps only the code of each promotion.
     */
    fun getPromotionUIsFromPromotions(promotions: ArrayList<Promotion>): ArrayList<PromotionUI> {
        val promotionUIs = ArrayList<PromotionUI>()
        for (promotion in promotions) {
            promotionUIs.add(
                PromotionUI(
                    code = promotion.code
                )
            )
        }
        return promotionUIs
    }

    /**
     * Keeps only the code of each parcours entry.
     */
    fun getParcourUIsFromParcours(parcours: ArrayList<Parcour>): ArrayList<ParcourUI> {
        val parcourUIs = ArrayList<ParcourUI>()
        for (parcour in parcours) {
            parcourUIs.add(
                ParcourUI(
                    code = parcour.code
                )
            )
        }
        return parcourUIs
    }

    /**
     * Keeps only the code of each enrollment type.
     */
    fun getEnrollementsTypeUIsFromEnrollementsTypes(enrollementsTypes: ArrayList<EnrollementsType>): ArrayList<EnrollementsTypeUI> {
        val enrollementsTypeUIs = ArrayList<EnrollementsTypeUI>()
        for (enrollementsType in enrollementsTypes) {
            enrollementsTypeUIs.add(
                EnrollementsTypeUI(
                    code = enrollementsType.code
                )
            )
        }
        return enrollementsTypeUIs
    }

    /**
     * Keeps only the code of each funder. Null input has already been turned into an empty list by
     * the caller above.
     */
    fun getFunderUIsFromFunders(funders: ArrayList<Funder>): ArrayList<FunderUI> {
        val funderUIs = ArrayList<FunderUI>()
        for (funder in funders) {
            funderUIs.add(
                FunderUI(
                    code = funder.code
                )
            )
        }
        return funderUIs
    }
}
