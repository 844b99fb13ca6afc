/*
 * Bundles timeshift segments, a flattened list of broadcast times and a time delay into one
 * Parcelable. These lists are non-null, so each is written as a bare size followed by its
 * elements, with no presence flag. Segments come first, then broadcast times, then the delay as a
 * long.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

data class TimeshiftSegmentList(
    var segments: List<TimeshiftSegment> = emptyList(),
    var flatBroadcastTimes: List<BroadcastTime> = emptyList(),
    var timeDelay: Long = 0L
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        segments.run {
            writeInt(size)
            forEach { t -> t.writeToParcel(dest, flags) }
        }
        flatBroadcastTimes.run {
            writeInt(size)
            forEach { t -> t.writeToParcel(dest, flags) }
        }
        writeLong(timeDelay)
    }

    companion object CREATOR : Parcelable.Creator<TimeshiftSegmentList> {
        override fun createFromParcel(parcel: Parcel): TimeshiftSegmentList {
            return TimeshiftSegmentList(
                segments = mutableListOf<TimeshiftSegment>().apply {
                    // The size is read once as the repeat count; a size of zero yields an empty
                    // list, which matches the emptyList defaults.
                    repeat(parcel.readInt()) {
                        add(TimeshiftSegment.createFromParcel(parcel))
                    }
                },
                flatBroadcastTimes = mutableListOf<BroadcastTime>().apply {
                    repeat(parcel.readInt()) {
                        add(BroadcastTime.CREATOR.createFromParcel(parcel))
                    }
                },
                timeDelay = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TimeshiftSegmentList?> = arrayOfNulls(size)
    }
}
