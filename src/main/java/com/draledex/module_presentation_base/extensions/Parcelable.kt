package com.draledex.module_presentation_base.extensions

import android.os.Parcel
import android.os.Parcelable

/**
 * Clone a Parcelable by marshalling it to a Parcel and back.
 */
fun <T : Parcelable> Parcelable.deepClone(): T? {
    var parcel: Parcel? = null
    try {
        parcel = Parcel.obtain()
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        // The class loader of the receiver's class is needed so the concrete Parcelable type can
        // be found; the cast to T is unchecked.
        return parcel.readParcelable<T>(this::class.java.classLoader)
    } finally {
        // Recycled even when reading throws, returning the parcel to the pool.
        parcel?.recycle()
    }
}
