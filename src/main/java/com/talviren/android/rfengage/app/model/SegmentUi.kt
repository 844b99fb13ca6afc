/*
 * Describes a segment with its type and choices, made Parcelable by hand. The writer puts id,
 * title, type name, choice count, then each choice in turn. The reader takes them back in exactly
 * that order.
 */
package com.talviren.android.rfengage.app.model

import android.os.Parcel
import android.os.Parcelable

data class SegmentUi(
    val id: Int,
    val title: String,
    val type: Type,
    val choices: List<ChoiceUi>
) : Parcelable {

    enum class Type {
        Audio,
        Poll,
        Combined
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        // The enum is stored by name, so renaming a constant breaks reading of parcels written
        // earlier.
        out.writeString(type.name)
        out.writeInt(choices.size)
        choices.forEach { it.writeToParcel(out, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SegmentUi> = object : Parcelable.Creator<SegmentUi> {
            override fun createFromParcel(source: Parcel): SegmentUi {
                val id = source.readInt()
                val title = source.readString()!!
                val type = Type.valueOf(source.readString()!!)
                // The count says how many choices follow: a count of 2 means two id and label
                // pairs are read next.
                val listSize = source.readInt()
                val choices = ArrayList<ChoiceUi>(listSize)
                repeat(listSize) {
                    choices.add(ChoiceUi.CREATOR.createFromParcel(source))
                }
                return SegmentUi(id, title, type, choices)
            }

            override fun newArray(size: Int): Array<SegmentUi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
