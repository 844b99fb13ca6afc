/*
 * Holds analytics settings and video details read from JSON through Gson names, and lets them
 * cross process or bundle boundaries as a Parcelable. writeToParcel and CREATOR hand-code the same
 * field order, so the two must be changed together. Nullable Ints use a presence flag, while
 * nullable Strings rely on writeString and readString carrying null themselves.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Analytics(
    
    @SerializedName("isTrackingEnabled")
    val isTrackingEnabled: Boolean,
    
    @SerializedName("idSite")
    val idSite: Int?,
    
    @SerializedName("variant")
    val variant: String?,
    
    @SerializedName("generalPlacement")
    val generalPlacement: String?,
    
    @SerializedName("detailPlacement")
    val detailPlacement: String?,
    
    @SerializedName("url")
    val url: String?,
    
    @SerializedName("server")
    val server: String?,
    
    @SerializedName("diffusionDate")
    val diffusionDate: String?,
    
    @SerializedName("programName")
    val programName: String?,
    
    @SerializedName("videoTitle")
    val videoTitle: String?,
    
    @SerializedName("season")
    val season: Int?,
    
    @SerializedName("videoType")
    val videoType: String?
) : Parcelable {
    
    /**
     * Writes twelve values in constructor order: a Boolean as an int, idSite as flag plus value,
     * eight strings, season as flag plus value, then videoType.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, because the reader turns any nonzero int back into true.
        parcel.writeInt(if (isTrackingEnabled) 1 else 0)
        // nullable values are preceded by a presence flag
        if (idSite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idSite)
        }
        // Strings need no presence flag; a null written here is read back as null.
        parcel.writeString(variant)
        parcel.writeString(generalPlacement)
        parcel.writeString(detailPlacement)
        parcel.writeString(url)
        parcel.writeString(server)
        parcel.writeString(diffusionDate)
        parcel.writeString(programName)
        parcel.writeString(videoTitle)
        if (season == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(season)
        }
        parcel.writeString(videoType)
    }
    
    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when it
         * rebuilds the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Analytics> = object : Parcelable.Creator<Analytics> {
            override fun createFromParcel(parcel: Parcel): Analytics {
                // Arguments are evaluated left to right, so each read consumes the parcel in the
                // same order writeToParcel wrote it; for example, idSite 42 is written as 1 then
                // 42 and read back as 42.
                return Analytics(
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }
            
            // Returns an array of nulls that the framework fills in when it unparcels arrays.
            override fun newArray(size: Int): Array<Analytics?> {
                return arrayOfNulls(size)
            }
        }
    }
}
