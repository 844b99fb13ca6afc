/*
 * Carries an optional timecode and duration from JSON and parcels them by hand. Each Int is
 * written as a presence flag followed by its value only when present, and CREATOR reads them back
 * in the same order.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ComingNext(
    @SerializedName("timecode")
    val timecode: Int?,
    @SerializedName("duration")
    val duration: Int?
) : Parcelable {
    
    /**
     * For example, timecode null and duration 10 are written as 0, then 1, 10, which is three ints
     * in total.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a presence flag
        if (timecode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timecode)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComingNext> = object : Parcelable.Creator<ComingNext> {
            override fun createFromParcel(parcel: Parcel): ComingNext {
                // Both flag checks mean the same thing even though they are written in opposite
                // forms: a zero flag gives null, and the value is read only when the flag is
                // nonzero.
                return ComingNext(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null)
            }
            
            // Used by the framework to size arrays of this type before filling them.
            override fun newArray(size: Int): Array<ComingNext?> {
                return arrayOfNulls(size)
            }
        }
    }
}
