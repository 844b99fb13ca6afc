/*
 * Pairs two flags, show and control, which RFEngageFieldsRequirement uses once per field. They are
 * parceled as two ints and mapped to and from the domain Requirement.
 */
package com.talviren.android.rfengage.ui.service.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.rfengage.domain.models.Requirement

data class RFEngageRequirement(
    val show: Boolean,
    val control: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Each boolean is stored as 1 or 0, show before control. createFromParcel treats any
        // non-zero int as true.
        writeInt(if (show) 1 else 0)
        writeInt(if (control) 1 else 0)
    }

    class Mapper {
        fun toRequirement(rfEngageRequirement: RFEngageRequirement) = with(rfEngageRequirement) {
            Requirement(
                show = show,
                control = control,
            )
        }

        fun toEntity(requirement: Requirement) =
            RFEngageRequirement(
                show = requirement.show,
                control = requirement.control,
            )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RFEngageRequirement> {
            // The two reads must follow the write order; reading control first would swap the two
            // flags without any error.
            override fun createFromParcel(parcel: Parcel): RFEngageRequirement =
                RFEngageRequirement(
                    show = parcel.readInt() != 0,
                    control = parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<RFEngageRequirement?> = arrayOfNulls(size)
        }
    }
}
