/*
 * Carries the title, image URL, id, additional title and broadcast time of an item, mapped by Gson
 * from the JSON keys shown, and makes them Parcelable. The four strings pass through the parcel by
 * position, then the Date goes through Java serialization. The order in writeToParcel and in
 * Creator must therefore stay identical.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Meta(
        @field:SerializedName(value = "title") var title: String? = null,
        @field:SerializedName(value = "image_url") var imageUrl: String? = null,
        @field:SerializedName(value = "id") val id: String? = null,
        @field:SerializedName(value = "additional_title") val additionalTitle: String? = null,
        @field:SerializedName(value = "broadcasted_at") var broadcasted_at: Date? = null
) : Parcelable {
    class Creator : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?
            )
        }

        override fun newArray(i: Int): Array<Meta?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(title)
        out.writeString(imageUrl)
        out.writeString(id)
        out.writeString(additionalTitle)
        out.writeSerializable(broadcasted_at)
    }
}
