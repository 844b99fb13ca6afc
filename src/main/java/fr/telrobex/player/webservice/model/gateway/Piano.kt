/*
 * Carries tracking settings mapped by Gson from camelCase JSON keys and flattens them into a
 * Parcel so they can pass between Android components. writeToParcel lays out the thirteen fields
 * in constructor order, and Creator.createFromParcel reads them back in that same order, so the
 * two methods must change together. Nullable Ints go behind a presence flag, while Strings rely on
 * Parcel to carry null itself.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Piano(@SerializedName("isTrackingEnabled")
                 val isTrackingEnabled: Boolean,
                 @SerializedName("siteId")
                 val idSite: Int?,
                 @SerializedName("contentType")
                 val contentType: String?,
                 @SerializedName("contentStatus")
                 val contentStatus: String?,
                 @SerializedName("channel")
                 val channel: String?,
                 @SerializedName("program")
                 val programName: String?,
                 @SerializedName("server")
                 val server: String?,
                 @SerializedName("contentDiffusionDate")
                 val diffusionDate: String?,
                 @SerializedName("contentTitle")
                 val videoTitle: String?,
                 @SerializedName("videoFactoryId")
                 val videoFactoryId: String?,
                 @SerializedName("season")
                 val season: Int?,
                 @SerializedName("category")
                 val videoCategory: String?,
                 @SerializedName("subCategory")
                 val videoSubCategory: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as the Int 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (isTrackingEnabled) 1 else 0)
        // idSite takes one Int when null (0) and two when set (1, then the id), so 42 becomes 1,
        // 42. The reader relies on this flag to know whether a second Int follows.
        parcel.writeInt(idSite?.run { 1 } ?: 0)
        idSite?.run { parcel.writeInt(this) }
        // Strings need no flag, because writeString and readString carry null themselves.
        parcel.writeString(contentType)
        parcel.writeString(contentStatus)
        parcel.writeString(channel)
        parcel.writeString(programName)
        parcel.writeString(server)
        parcel.writeString(diffusionDate)
        parcel.writeString(videoTitle)
        parcel.writeString(videoFactoryId)
        // season uses the same flag-then-value layout as idSite and sits between the
        // videoFactoryId and videoCategory strings.
        parcel.writeInt(season?.run { 1 } ?: 0)
        season?.run { parcel.writeInt(this) }
        parcel.writeString(videoCategory)
        parcel.writeString(videoSubCategory)
    }

    class Creator : Parcelable.Creator<Piano> {
        /**
         * Arguments are evaluated left to right, so each read consumes the Parcel in exactly the
         * order writeToParcel wrote it. A flag of 0 yields null without reading a value.
         */
        override fun createFromParcel(parcel: Parcel) = Piano(
                parcel.readInt() != 0,
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(parcel: Int): Array<Piano?> {
            return arrayOfNulls(parcel)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Piano> = Creator()
    }
}
