/*
 * Carries a choice's id and label through a Parcel, writing and reading the two fields in the same
 * order.
 */
package com.talviren.android.rfengage.app.model

import android.os.Parcel
import android.os.Parcelable

data class ChoiceUi(val id: Int, val label: String) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(label)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChoiceUi> = object : Parcelable.Creator<ChoiceUi> {
            override fun createFromParcel(source: Parcel): ChoiceUi {
                val id = source.readInt()
                // A null label read from the parcel throws here, because label is non-null.
                val label = source.readString()!!
                return ChoiceUi(id, label)
            }

            override fun newArray(size: Int): Array<ChoiceUi?> {
                return arrayOfNulls(size)
            }
        }
    }

}
