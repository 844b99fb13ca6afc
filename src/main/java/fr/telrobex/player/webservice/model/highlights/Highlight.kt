/*
 * Holds one highlight parsed from the webservice JSON, with Gson mapping each field from its
 * snake_case key, and lets it travel in a Parcel. writeToParcel writes the date and then six
 * strings, and Creator reads them back in that same order. The two must stay aligned field by
 * field, and CREATOR is what Android looks up to rebuild the object.
 */
package fr.telrobex.player.webservice.model.highlights

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 *  Highlight info parsed from the webservice.
 */
data class Highlight(
    @SerializedName("highlighted_at") val highlightedAt: Date?,
    @SerializedName("event_name") val eventName: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("editorial_title") val editorialTitle: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("sub_category") val subCategory: String?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Date goes in as a Serializable, so a null date is written and read back as null
        // through the Date? cast.
        out.writeSerializable(highlightedAt)
        out.writeString(eventName)
        out.writeString(title)
        out.writeString(editorialTitle)
        out.writeString(imageUrl)
        out.writeString(category)
        out.writeString(subCategory)
    }

    class Creator : Parcelable.Creator<Highlight> {
        override fun createFromParcel(parcel: Parcel): Highlight {
            // Reads must follow the write order exactly, because all six strings share one type
            // and a reordering would silently swap fields.
            return Highlight(
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Highlight?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * machinery expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Highlight> = Creator()
    }
}
