/*
 * Holds a sector code and a nullable subsector code for GeneralInfosReponseModel.sectors.
 */
package com.draledex.lib.ui.assistance

data class Sector(
    val sectorCode: String,
    val subsectorCode: String?
)
