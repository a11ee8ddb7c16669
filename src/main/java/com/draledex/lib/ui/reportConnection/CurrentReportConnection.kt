/*
 * Carries three text values that the controller hands to the view's bindData.
 */
package com.draledex.lib.ui.reportConnection

data class CurrentReportConnection(
        val appDuration: String,
        val notSyncedDuration: String,
        val lastSyncDate: String

)
