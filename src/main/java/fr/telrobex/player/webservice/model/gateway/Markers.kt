/*
 * Holds four optional tracking sections that Gson fills from the JSON keys estat, piano, npaw and
 * pub, and makes them Parcelable. writeToParcel writes each section as a 0/1 presence flag
 * followed by that section's own data, in a fixed order. Creator reads the flags and sections back
 * in the same order, so the two sides must change together.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class Markers(
    @field:SerializedName(value = "estat") val estat: Estat?,
    @field:SerializedName(value = "piano") var piano: Piano?,
    @field:SerializedName(value = "npaw") val npaw: Npaw?,
    @field:SerializedName(value = "pub") val pub: Pub?) : Parcelable {
    class Creator : Parcelable.Creator<Markers> {
        override fun createFromParcel(parcel: Parcel): Markers {
            // Arguments are evaluated left to right, so each readInt consumes the flag written for
            // that position. For example, flags 1,0,0,1 rebuild estat and pub and leave piano and
            // npaw null.
            return Markers(
                if (parcel.readInt() == 0) null else parcelableCreator<Estat>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Piano.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Npaw.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Pub.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(i: Int): Array<Markers?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Markers> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        if (estat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            estat.writeToParcel(out, i)
        }
        // piano is a var, so it is copied into a local before the null check; this lets the
        // compiler smart-cast it for the writeToParcel call.
        val piano = this.piano
        if (piano == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            piano.writeToParcel(out, i)
        }
        if (npaw == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            npaw.writeToParcel(out, i)
        }
        if (pub == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pub.writeToParcel(out, i)
        }
    }
}
