/*
 * Holds capping, four id strings, mid-roll cue points, a preview flag, a URL and a polling
 * interval, mapped by Gson and made Parcelable. writeToParcel and Creator.createFromParcel walk
 * the nine fields in constructor order. A presence flag goes in front of each nullable primitive,
 * while Parcel encodes null Strings and arrays itself.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null except isPreview6h, which callers must always pass.
 */
data class Pub(@SerializedName("capping")
               val capping: Long? = null,
               @SerializedName("csid")
               val csid: String? = null,
               @SerializedName("caid")
               val caid: String? = null,
               @SerializedName("afid")
               val afid: String? = null,
               @SerializedName("sfid")
               val sfid: String? = null,
               @SerializedName("midroll_timecode")
               val cuePoints: FloatArray? = null,
               @SerializedName("isPreview6h")
               val isPreview6h: Boolean?,
               @SerializedName("mediaTailorUrl")
               val mediaTailorUrl: String? = null,
               @SerializedName("pollingInterval")
               val pollingInterval: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // capping is a Long, so after the 1 flag it is written with writeLong and read back with
        // readLong. A null capping writes only 0.
        dest.writeInt(capping?.run { 1 } ?: 0)
        capping?.run { dest.writeLong(this) }
        dest.writeString(csid)
        dest.writeString(caid)
        dest.writeString(afid)
        dest.writeString(sfid)
        // writeFloatArray records null itself and createFloatArray returns null for it, so
        // cuePoints needs no separate flag.
        dest.writeFloatArray(cuePoints)
        // The nullable Boolean takes up to two Ints: null writes 0, true writes 1, 1 and false
        // writes 1, 0. This lets the reader tell false apart from absent.
        dest.writeInt(isPreview6h?.run { 1 } ?: 0)
        isPreview6h?.run { dest.writeInt(if (this) 1 else 0) }
        dest.writeString(mediaTailorUrl)
        dest.writeInt(pollingInterval?.run { 1 } ?: 0)
        pollingInterval?.run { dest.writeInt(this) }
    }

    class Creator : Parcelable.Creator<Pub> {
        /**
         * Reads must follow the write order exactly. pollingInterval comes last, and a flag of 0
         * there ends the record without another read.
         */
        override fun createFromParcel(dest: Parcel) = Pub(dest.readInt().takeIf { it != 0 }?.run { dest.readLong() },
                dest.readString(),
                dest.readString(),
                dest.readString(),
                dest.readString(),
                dest.createFloatArray(),
                dest.readInt().takeIf { it != 0 }?.run { dest.readInt() != 0 },
                dest.readString(),
                dest.readInt().takeIf { it != 0 }?.run { dest.readInt() })

        override fun newArray(dest: Int): Array<Pub?> = arrayOfNulls(dest)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pub> = Creator()
    }
}
