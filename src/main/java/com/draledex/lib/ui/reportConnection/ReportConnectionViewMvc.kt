/*
 * Defines the view contract for the report-connection screen: a sync-button listener, binding of
 * the formatted snapshot, the loader state, and hooks for saving and restoring state.
 * RCLoaderState implements Parcelable so that it can be stored in a Bundle across recreation.
 */
package com.draledex.lib.ui.reportConnection

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.draledex.module_presentation_base.viewMvc.ObservableViewMvc

interface ReportConnectionViewMvc : ObservableViewMvc<ReportConnectionViewMvc.ReportConnectionViewMvcListener> {
    interface ReportConnectionViewMvcListener {
        fun onSyncButtonClicked()
    }

    enum class RCLoaderState:Parcelable{
        NOT_SET,
        LOADING,
        SUCCESS,
        FAILURE;

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the constant's name is written. createFromParcel rebuilds the state from that
            // name, so renaming a constant breaks the restore of parcels that hold the old name.
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RCLoaderState> {
            override fun createFromParcel(parcel: Parcel): RCLoaderState {
                // A missing string fails the !! check, and an unknown name makes valueOf throw.
                return RCLoaderState.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RCLoaderState?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun bindData(currentReportConnection: CurrentReportConnection)
    fun setLoaderState(state: RCLoaderState)
    fun onRestoreInstanceState(savedInstanceState: Bundle)
    fun onResume()
    fun onSaveInstanceState(outState: Bundle)
}
