/*
 * A poll choice made Parcelable by hand. writeToParcel writes id and then label, and the Parcel
 * constructor reads them in that same order, so changing one order without the other scrambles the
 * fields.
 */
package com.talviren.android.rfengage.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Choice(
    val id: Int,
    val label: String,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Choice> {
        override fun createFromParcel(parcel: Parcel): Choice = Choice(parcel)
        override fun newArray(size: Int): Array<Choice?> = arrayOfNulls(size)
    }
}
