/*
 * Describes one playable media item as a mutable data class that can be sent through an Android
 * Parcel. writeToParcel and the Parcel constructor form a pair that must handle the fields in the
 * same order. Each nested list is written after a 0/1 presence flag, and CREATOR rebuilds
 * instances through the secondary constructor.
 */
package fr.telrobex.player.core.init

import android.os.Parcel
import android.os.Parcelable
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.HighlightList
import java.util.Date
import java.util.UUID

data class Media(
    val id: UUID = UUID.randomUUID(),
    var contentId: String? = null,
    var url: String? = null,
    var originalManifestUrl: String? = null,
    var duration: Int = -1,
    var live: Boolean = false,
    var segmentList: TimeshiftSegmentList? = null,
    var highlightList: HighlightList? = null,
    var token: String? = null,
    var workflow: String = "",
    var type: FtvVideo.Type = FtvVideo.Type.ID,
    var licenseKey: ByteArray? = null,
    var expirationDate: Date? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, because moving one read
     * shifts every later one. workflow and type are read with !! because writeToParcel always
     * writes non-null values for them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as UUID,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else TimeshiftSegmentList.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) HighlightList.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()!!,
        FtvVideo.Type.valueOf(parcel.readString()!!),
        parcel.createByteArray(),
        parcel.readSerializable() as Date?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(id)
        parcel.writeString(contentId)
        parcel.writeString(url)
        parcel.writeString(originalManifestUrl)
        parcel.writeInt(duration)
        // Stored as the int 1 or 0, and the constructor reads any non-zero value back as true.
        parcel.writeInt(if (live) 1 else 0)
        // The flag comes before the nested list so the reader knows whether to call its CREATOR. A
        // null list writes only 0.
        if (segmentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            segmentList?.writeToParcel(parcel, flags)
        }
        if (highlightList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            highlightList?.writeToParcel(parcel, flags)
        }
        parcel.writeString(token)
        parcel.writeString(workflow)
        // Stored by name and read back with valueOf, which throws if the name matches no Type
        // constant.
        parcel.writeString(type.name)
        parcel.writeByteArray(licenseKey)
        parcel.writeSerializable(expirationDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media = Media(parcel)
        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }
}
