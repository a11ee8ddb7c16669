/*
 * Mirrors Sector's fields, with a nullable subsector code, for StudentContextUI.sectors.
 */
package com.draledex.lib.ui.assistance

data class SectorUI(
    val sectorCode: String,
    val subsectorCode: String?,
)
