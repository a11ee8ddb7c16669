package com.draledex.lib.ui.assistance

import java.util.ArrayList

/**
 * Response model for general student information; every list is non-null, unlike funders in
 * StudentContextUI, so an empty funders list and a missing one cannot be told apart here.
 */
data class GeneralInfosReponseModel(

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
    val sectors: ArrayList<Sector>,

    /**
     * Promotions
     */
    val promotions: ArrayList<Promotion>,

    /**
     * Parcours
     */
    val parcours: ArrayList<Parcour>,

    /**
     * Enrollment types
     */
    val enrollementsTypes: ArrayList<EnrollementsType>,

    /**
     * Funders list
     */
    val funders: ArrayList<Funder>
)
