/*
 * Open, mutable implementation of RatingModule that can pass through a Parcel; the comment
 * defaults to an empty string.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.entities

import android.os.Parcel
import android.os.Parcelable
import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper
import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper.ModuleRateLevelType

open class UserRatingModule(
    override var mHoursSpent: Int,
    override var mMinutesSpent: Int,
    override var mDifficultyLevel: ModuleRateLevelType,
    override var mSatisfactionLevel: ModuleRateLevelType,
    override var mComment: String = "") : RatingModule, Parcelable {

    /**
     * Restores fields in write order. Each level int goes through getModuleRateTypeFromInt, so an
     * ordinal of 3 reads back as MRT_SATISFIED, and any code outside 0 to 4 throws. The !! throws
     * if the parcel yields a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        DialogRatingHelper.getModuleRateTypeFromInt(parcel.readInt()),
        DialogRatingHelper.getModuleRateTypeFromInt(parcel.readInt()),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mHoursSpent)
        parcel.writeInt(mMinutesSpent)
        // Levels are stored by ordinal, so the enum's declared order must stay in step with
        // getModuleRateTypeFromInt.
        parcel.writeInt(mDifficultyLevel.ordinal)
        parcel.writeInt(mSatisfactionLevel.ordinal)
        parcel.writeString(mComment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRatingModule> {
        override fun createFromParcel(parcel: Parcel): UserRatingModule {
            return UserRatingModule(parcel)
        }

        override fun newArray(size: Int): Array<UserRatingModule?> {
            return arrayOfNulls(size)
        }
    }

}
