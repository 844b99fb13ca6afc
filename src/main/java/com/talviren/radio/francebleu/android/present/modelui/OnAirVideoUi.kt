/*
 * Parcelable holder of a video URL and an optional description, written and read by hand.
 */
package com.talviren.radio.francebleu.android.present.modelui

import android.os.Parcel
import android.os.Parcelable

data class OnAirVideoUi(
    val url: String,
    val description: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OnAirVideoUi> {
        override fun createFromParcel(parcel: Parcel): OnAirVideoUi {
            // Reads the values in the same order writeToParcel writes them. url is asserted
            // non-null because it was written from a non-null property.
            return OnAirVideoUi(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<OnAirVideoUi?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(description)
    }

}
