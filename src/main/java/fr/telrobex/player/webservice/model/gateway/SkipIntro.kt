/*
 * Describes a skip-intro prompt from JSON: an optional Float timecode and duration, plus an
 * optional Int time before dismissal. Each field is parcelled as a presence flag and then its
 * value, with floats written as floats and the dismiss time as an int. CREATOR must read them in
 * exactly this order and with these types.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SkipIntro(
    @SerializedName("timecode")
    val timecode: Float?,
    @SerializedName("duration")
    val duration: Float?,
    @SerializedName("time_before_dismiss")
    val timeBeforeDismiss: Int?
) : Parcelable {
    
    /**
     * For example, timecode 12.5, duration null and timeBeforeDismiss 5 are written as 1, 12.5,
     * then 0, then 1, 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a presence flag
        if (timecode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value is written as a float, so the reader must call readFloat here; readInt
            // would misread the bits.
            parcel.writeFloat(timecode)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(duration)
        }
        if (timeBeforeDismiss == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeBeforeDismiss)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkipIntro> = object : Parcelable.Creator<SkipIntro> {
            override fun createFromParcel(parcel: Parcel): SkipIntro {
                // Each flag is read before its value; a zero flag skips the value read, which
                // keeps the following fields aligned.
                return SkipIntro(
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() != 0) parcel.readInt() else null)
            }
            
            // Returns an array of nulls for the framework to fill when it unparcels arrays.
            override fun newArray(size: Int): Array<SkipIntro?> {
                return arrayOfNulls(size)
            }
        }
    }
}
