/*
 * Pairs a duration with a list of broadcast times parsed from the "programs" JSON field, and
 * parcels both. The list is written as a presence flag, then its size, then each BroadcastTime
 * through its own writeToParcel. createFromParcel mirrors this by reading the size and calling
 * BroadcastTime.CREATOR once per element, so both sides depend on the same BroadcastTime layout.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeshiftSegment(
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("programs")
    val broadcastTimes: List<BroadcastTime>?,
) : Parcelable {
    /**
     * Taken from the last element only; it is null when the list is null or empty or when that
     * element's date is null.
     */
    val time
        get() = broadcastTimes?.lastOrNull()?.date?.time
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            duration?.let {
                writeInt(1)
                writeInt(it)
            } ?: run {
                writeInt(0)
            }
            broadcastTimes?.let {
                writeInt(1)
                writeInt(it.size)
                broadcastTimes.forEach { t -> t.writeToParcel(dest, flags) }
            } ?: run {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TimeshiftSegment> {
        override fun createFromParcel(parcel: Parcel): TimeshiftSegment {
            return TimeshiftSegment(
                duration = if (parcel.readInt() == 0) null else parcel.readInt(),
                broadcastTimes = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<BroadcastTime>(size).also {
                        repeat(size) { _ -> it.add(BroadcastTime.CREATOR.createFromParcel(parcel)) }
                    }
                },
            )
        }


        override fun newArray(size: Int): Array<TimeshiftSegment?> {
            return arrayOfNulls(size)
        }
    }
}
