/*
 * Holds the four optional quality levels of an offline setting, filled by Gson from snake_case
 * JSON keys, and lets the object move between Android components as a Parcelable. writeToParcel
 * puts a presence flag before each value. Creator.createFromParcel decodes the fields in the same
 * order back into the constructor, and CREATOR is the static field Android looks up.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Offline(
        @SerializedName("default_quality")
        var defaultQuality: Int?,
        @SerializedName("low_quality")
        val lowQuality: Int?,
        @SerializedName("medium_quality")
        val mediumQuality: Int?,
        @SerializedName("high_quality")
        val highQuality: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null field writes only 0, and a set one writes 1 then the value. For example,
        // defaultQuality 3 with lowQuality null starts the parcel as 1, 3, 0.
        defaultQuality?.let { quality ->
            dest.writeInt(1)
            dest.writeInt(quality)
        } ?: dest.writeInt(0)

        lowQuality?.let { lowQuality ->
            dest.writeInt(1)
            dest.writeInt(lowQuality)
        } ?: dest.writeInt(0)

        mediumQuality?.let { mediumQuality ->
            dest.writeInt(1)
            dest.writeInt(mediumQuality)
        } ?: dest.writeInt(0)

        highQuality?.let { highQuality ->
            dest.writeInt(1)
            dest.writeInt(highQuality)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<Offline> {
        /**
         * Each argument reads a flag and reads the value only when the flag is non-zero; the
         * arguments must stay in write order or every later field shifts.
         */
        override fun createFromParcel(source: Parcel): Offline = Offline(source.readInt().takeIf { it != 0 }?.run { source.readInt() },
                source.readInt().takeIf { it != 0 }?.run { source.readInt() },
                source.readInt().takeIf { it != 0 }?.run { source.readInt() },
                source.readInt().takeIf { it != 0 }?.run { source.readInt() })
        override fun newArray(size: Int): Array<Offline?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offline> = Creator()
    }
}
