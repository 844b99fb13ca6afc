/*
 * Models one segment of type Poll, Audio or Combined, with its choices, status and recording
 * limit, and passes it through a Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * fields in the same order. The choices list goes as a count followed by that many Choice blocks.
 * Nested FieldsRequirement and Choice objects write and read their own blocks.
 */
package com.talviren.android.rfengage.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Segment(
    val id: Int,
    val uuid: String,
    val title: String,
    val type: Type,
    val choices: List<Choice>,
    val channelId: Int,
    val status: String,
    val maxRecordingTimeInSec: Int,
    val fieldsRequirement: FieldsRequirement,
    val gatherInformation: Boolean,
    val testimonial: String,
    val imagedUrl: String?,
    val diffusionSpaceId: Int,
) : Parcelable {

    enum class Type { Poll, Audio, Combined }

    /**
     * This is an exact, case-sensitive match, so "Archived" would not count.
     */
    fun isArchived() = status == ARCHIVED

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(uuid)
        out.writeString(title)
        // Sent by enum name, and Type.valueOf throws IllegalArgumentException on a name it does
        // not know.
        out.writeString(type.name)
        out.writeInt(choices.size)
        choices.forEach { choice ->
            choice.writeToParcel(out, flags)
        }
        out.writeInt(channelId)
        out.writeString(status)
        out.writeInt(maxRecordingTimeInSec)
        fieldsRequirement.writeToParcel(out, flags)
        // Sent as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (gatherInformation) 1 else 0)
        out.writeString(testimonial)
        // This is the only nullable string, so the reader takes it without !!.
        out.writeString(imagedUrl)
        out.writeInt(diffusionSpaceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Segment> = object : Parcelable.Creator<Segment> {
            override fun createFromParcel(parcel: Parcel): Segment {
                return Segment(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Type.valueOf(parcel.readString()!!),
                    ArrayList<Choice>().also { list ->
                        repeat(parcel.readInt()) {
                            // For example, a count of 2 reads two Choice blocks, and a count of 0
                            // leaves the list empty.
                            list.add(Choice.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    fieldsRequirement = FieldsRequirement.CREATOR.createFromParcel(parcel),
                    gatherInformation = parcel.readInt() != 0,
                    testimonial = parcel.readString()!!,
                    imagedUrl = parcel.readString(),
                    diffusionSpaceId = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Segment?> {
                return arrayOfNulls(size)
            }
        }

        const val ARCHIVED = "archived"
    }
}
