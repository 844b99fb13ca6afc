/*
 * Two flags, show and control, written to a parcel as ints 1 or 0 and read back in the same order,
 * where any non-zero int becomes true.
 */
package com.talviren.android.rfengage.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Requirement(
    val show: Boolean,
    val control: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeInt(if (control) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
     * rebuild a Requirement.
     */
    companion object CREATOR : Parcelable.Creator<Requirement> {
        override fun createFromParcel(parcel: Parcel): Requirement =
            Requirement(parcel)

        override fun newArray(size: Int): Array<Requirement?> = arrayOfNulls(size)
    }
}
