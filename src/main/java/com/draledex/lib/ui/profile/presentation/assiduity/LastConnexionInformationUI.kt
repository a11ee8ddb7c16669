/*
 * Holds the two last-connection values kept for display.
 */
package com.draledex.lib.ui.profile.presentation.assiduity

data class LastConnexionInformationUI(val logoutDate: String, val totalTime: Int)
