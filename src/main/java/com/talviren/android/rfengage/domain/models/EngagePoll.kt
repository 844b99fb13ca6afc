/*
 * Bundles a channel id, a Segment and an API key as a Parcelable, written as an int, then the
 * Segment's own block, then a string.
 */
package com.talviren.android.rfengage.domain.models

import android.os.Parcel
import android.os.Parcelable

data class EngagePoll(
    val channelId: Int,
    val segment: Segment,
    val apiKey: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(channelId)
        segment.writeToParcel(out, flags)
        out.writeString(apiKey)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<EngagePoll> {
        override fun createFromParcel(parcel: Parcel): EngagePoll {
            return EngagePoll(parcel)
        }

        override fun newArray(size: Int): Array<EngagePoll?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the same order that writeToParcel wrote them; Segment's CREATOR consumes its
     * block in between.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Segment.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )
}
