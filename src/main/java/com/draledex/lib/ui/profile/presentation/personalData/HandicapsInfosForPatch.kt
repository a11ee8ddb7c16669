/*
 * Requires consent and a handicap list of plain strings rather than Handicap objects, while the
 * document stays optional.
 */
package com.draledex.lib.ui.profile.presentation.personalData

data class HandicapsInfosForPatch(
    val consentGiven: Boolean,
    val document: DocumentForPatch?,
    val handicaps: List<String>
)
