/*
 * Carries page, page type, zone, origin, position and content values plus an optional login
 * status, so they can travel between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, or every later value
 * would be read into the wrong field. CREATOR is the static entry point Android uses to rebuild an
 * instance.
 */
package fr.telrobex.player.core.init

import android.os.Parcel
import android.os.Parcelable

data class FtvPianoTrackingData(
    var page: String = "",
    var pageType: String = "",
    var zone: String = "",
    var originPage: String = "",
    var originPageType: String = "",
    var visitorLoginStatus: Boolean? = null,
    var positionVignette: String = "",
    var contentId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(page)
        parcel.writeString(pageType)
        parcel.writeString(zone)
        parcel.writeString(originPage)
        parcel.writeString(originPageType)
        // A nullable Boolean is written as a presence flag followed by its value
        val status = visitorLoginStatus
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
        parcel.writeString(positionVignette)
        parcel.writeString(contentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FtvPianoTrackingData> {
        override fun createFromParcel(parcel: Parcel): FtvPianoTrackingData {
            // Reads the status as flag then value: true writes 1 then 1, which reads back as true;
            // null writes only 0, so the second readInt is skipped.
            return FtvPianoTrackingData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FtvPianoTrackingData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FtvPianoTrackingData> = Creator()
    }
}
