/*
 * Parcelable holder for the enabled, clickable and loading flags of buttons, so they can be stored
 * in a Bundle and rebuilt.
 */
package com.draledex.lib.ui.internalRules.presentation

import android.os.Parcel
import android.os.Parcelable

internal class ButtonsState(
    val isEnabled: Boolean = true,
    val isClickable: Boolean = true,
    val isLoading: Boolean = false): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as an Int, 1 for true and 0 for false.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(if (isClickable) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
    }

    class Creator : Parcelable.Creator<ButtonsState> {
        override fun createFromParcel(parcel: Parcel): ButtonsState {
            // Reads follow the write order: isEnabled, isClickable, then isLoading. Reordering
            // either side would swap the flags.
            return ButtonsState(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ButtonsState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonsState> = Creator()
    }
}
