/*
 * Holds one choice as an id and label that can be passed between Android components through a
 * Parcel, and converts to and from the domain Choice. writeToParcel and CREATOR must agree on
 * field order: the id int goes first, then the label string.
 */
package com.talviren.android.rfengage.ui.service.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.rfengage.domain.models.Choice

data class RFEngageChoice(
    val id: Int,
    val label: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(label)
    }

    class Mapper() {
        fun toDto(rfEngageChoice: RFEngageChoice) =
            Choice(
                id = rfEngageChoice.id,
                label = rfEngageChoice.label,
            )

        fun toEntity(choice: Choice) =
            RFEngageChoice(
                id = choice.id,
                label = choice.label,
            )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RFEngageChoice> {
            override fun createFromParcel(parcel: Parcel): RFEngageChoice =
                RFEngageChoice(
                    id = parcel.readInt(),
                    label = parcel.readString()!!,
                )

            override fun newArray(size: Int): Array<RFEngageChoice?> = arrayOfNulls(size)
        }
    }
}
