/*
 * Holds one Requirement per user field and makes the whole set Parcelable by delegating each field
 * to Requirement. writeToParcel writes the six in the order firstName, name, age, mail, phone,
 * city, and the Parcel constructor reads them back by position in that same order.
 */
package com.talviren.android.rfengage.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Which user fields an interaction asks for (show) and requires (control).
 */
data class FieldsRequirement(
    val firstName: Requirement,
    val name: Requirement,
    val age: Requirement,
    val mail: Requirement,
    val phone: Requirement,
    val city: Requirement,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        Requirement.createFromParcel(parcel),
        Requirement.createFromParcel(parcel),
        Requirement.createFromParcel(parcel),
        Requirement.createFromParcel(parcel),
        Requirement.createFromParcel(parcel),
        Requirement.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the constructor's reads; swapping two here would swap those fields
        // on the reading side.
        listOf(firstName, name, age, mail, phone, city).forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FieldsRequirement> {
        override fun createFromParcel(parcel: Parcel): FieldsRequirement = FieldsRequirement(parcel)
        override fun newArray(size: Int): Array<FieldsRequirement?> = arrayOfNulls(size)
    }
}
