/*
 * Holds a skip section read from JSON by Gson, with a timecode, a duration and a time before
 * dismiss, and passes it between Android components as a Parcelable. Each nullable field is
 * written as an int flag, 1 when present and 0 when absent, followed by its value when present.
 * CREATOR reads the fields back in the same order, so the writer and the reader must change
 * together.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SkipSection(
    @SerializedName("timecode")
    var timecode: Float?,
    @SerializedName("duration")
    val duration: Float?,
    @SerializedName("time_before_dismiss")
    val timeBeforeDismiss: Int?,
) : Parcelable {

    /**
     * True when any of the three fields is missing; for example, a section with timecode 12.5 and
     * duration 30 but no time_before_dismiss still counts.
     */
    fun areFieldsNull() = duration == null || timecode == null || timeBeforeDismiss == null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        timecode?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: run {
            dest.writeInt(0)
        }
        duration?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: run {
            dest.writeInt(0)
        }
        timeBeforeDismiss?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SkipSection> {
        override fun createFromParcel(parcel: Parcel): SkipSection {
            return SkipSection(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SkipSection?> {
            return arrayOfNulls(size)
        }
    }
}
