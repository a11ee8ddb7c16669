/*
 * Every field is nullable, including each entry of the handicaps list.
 */
package com.draledex.lib.ui.profile.presentation.personalData

data class HandicapsInfos(
    val consentGiven: Boolean?,
    val document: Document?,
    val handicaps: List<Handicap?>?
)
