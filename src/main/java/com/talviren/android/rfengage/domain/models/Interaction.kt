/*
 * Holds one interaction and parcels it by hand. writeToParcel writes every field in a fixed order,
 * and the Parcel constructor reads them back in that same order. CREATOR rebuilds instances
 * through that constructor, while each Choice and the FieldsRequirement write and read themselves
 * inside the same parcel.
 */
package com.talviren.android.rfengage.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Interaction(
    val apiKey: String,
    val id: Int,
    val uuid: String,
    val title: String,
    val text: String?,
    val type: Type,
    val choices: List<Choice>,
    val channelId: Int,
    val status: String,
    val payload: String?,
    val maxRecordingTimeInSec: Int,
    val fieldsRequirement: FieldsRequirement,
    val gatherInformation: Boolean,
    val testimonial: String,
    val imagedUrl: String?,
    val diffusionSpaceId: Int,
    val startDateString: String,
    val endDateString: String? = null,
) : Parcelable {

    enum class Type { Poll, Audio, Combined }

    /**
     * True only when status is exactly the lowercase string "archived"; any other value or letter
     * case counts as not archived.
     */
    val isArchived: Boolean
        get() = status == ARCHIVED

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both, or every later read gets the wrong value. The !! reads throw if a null
     * string arrives where a non-null field is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        Type.valueOf(parcel.readString()!!),
        // Choices are stored as a count followed by each choice
        List(parcel.readInt()) { Choice.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        FieldsRequirement.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiKey)
        parcel.writeInt(id)
        parcel.writeString(uuid)
        parcel.writeString(title)
        parcel.writeString(text)
        // The enum is stored by name and rebuilt with valueOf, so a name with no matching constant
        // makes reading throw.
        parcel.writeString(type.name)
        // The count goes first so the reader knows how many choices follow; an empty list writes
        // just 0.
        parcel.writeInt(choices.size)
        for (choice in choices) {
            choice.writeToParcel(parcel, flags)
        }
        parcel.writeInt(channelId)
        parcel.writeString(status)
        parcel.writeString(payload)
        parcel.writeInt(maxRecordingTimeInSec)
        fieldsRequirement.writeToParcel(parcel, flags)
        // The flag is written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (gatherInformation) 1 else 0)
        parcel.writeString(testimonial)
        parcel.writeString(imagedUrl)
        parcel.writeInt(diffusionSpaceId)
        parcel.writeString(startDateString)
        parcel.writeString(endDateString)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val ARCHIVED = "archived"

        @JvmField
        val CREATOR: Parcelable.Creator<Interaction> = object : Parcelable.Creator<Interaction> {
            override fun createFromParcel(parcel: Parcel) = Interaction(parcel)
            override fun newArray(size: Int): Array<Interaction?> = arrayOfNulls(size)
        }
    }
}
