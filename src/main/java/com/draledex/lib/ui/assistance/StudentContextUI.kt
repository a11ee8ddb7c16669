package com.draledex.lib.ui.assistance

import java.util.ArrayList

/**
 * UI form of GeneralInfosReponseModel; funders alone is nullable, so readers must handle null
 * separately from an empty list.
 */
data class StudentContextUI(

    /**
     * User identifier
     */
    val userId: Int,

    /**
     * School identifier
     */
    val schoolId: Int,

    /**
     * Sector codes
     */
    val sectors: ArrayList<SectorUI>,

    /**
     * Promotions
     */
    val promotions: ArrayList<PromotionUI>,

    /**
     * Parcours
     */
    val parcours: ArrayList<ParcourUI>,

    /**
     * Enrollment types
     */
    val enrollementsTypes: ArrayList<EnrollementsTypeUI>,

    /**
     * Funders list, may be null
     */
    val funders: ArrayList<FunderUI>?,
)
