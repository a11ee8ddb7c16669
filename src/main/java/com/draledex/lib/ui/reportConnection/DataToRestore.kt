/*
 * Bundles the three shown texts with the loader state as a Parcelable, so it can be stored in a
 * saved-state Bundle.
 */
package com.draledex.lib.ui.reportConnection

import android.os.Parcelable
import com.draledex.lib.ui.reportConnection.ReportConnectionViewMvc.RCLoaderState
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataToRestore(
				val appDuration: String,
				val notSyncedDuration: String,
				val lastSyncDate: String,
				val loaderState: RCLoaderState
) :
				Parcelable
