/*
 * Parcelable set of display options for the rating UI; every field has a default, so callers may
 * set only some of them.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.entities

import android.os.Parcel
import android.os.Parcelable

class RatingUiConfig(
    val satisfactionIconsPackIndex: Int = 0,
    val difficultyIconsPackIndex: Int = 0,
    val coloredBackground: Boolean = false,
    val animateLastPage: Boolean = false,
    val useSliderDuration: Boolean = true,
    val maxHoursDurationInHour: Int = 20
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them, and reordering either side shifts
     * every later value. Booleans travel as bytes, so a stored 1 reads back as true and 0 as
     * false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        maxHoursDurationInHour = parcel.readInt()
    )

    /**
     * Writes two ints, then three boolean bytes, then the hour limit.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(satisfactionIconsPackIndex)
        parcel.writeInt(difficultyIconsPackIndex)
        parcel.writeByte(if (coloredBackground) 1 else 0)
        parcel.writeByte(if (animateLastPage) 1 else 0)
        parcel.writeByte(if (useSliderDuration) 1 else 0)
        parcel.writeInt(maxHoursDurationInHour)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingUiConfig> {
        override fun createFromParcel(parcel: Parcel): RatingUiConfig {
            return RatingUiConfig(parcel)
        }

        override fun newArray(size: Int): Array<RatingUiConfig?> {
            return arrayOfNulls(size)
        }
    }
}
