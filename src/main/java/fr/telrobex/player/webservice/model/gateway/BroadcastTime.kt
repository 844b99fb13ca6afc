/*
 * Holds one broadcast slot that Gson parses from the JSON keys named in the annotations, and that
 * Android can pass between components as a Parcelable. writeToParcel and the Parcel constructor
 * mirror each other field by field, and CREATOR hands off to that constructor.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class BroadcastTime(
    @SerializedName("id")
    val id: String?,

    @SerializedName("broadcasted_at")
    val date: Date?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("pre_title")
    val pretitle: String?,

    @SerializedName("additional_title")
    val additionalTitle: String?,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("expected_duration")
    val expectedDuration: Int?,

    @SerializedName("editorial_title")
    val editorialTitle: String?,

    @SerializedName("markers")
    val markers: Markers?
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The nullable duration and
     * markers each come after a 0/1 presence flag, so one mismatch would shift every later read.
     */
    constructor(input: Parcel) : this(
        input.readString(),
        input.readSerializable() as Date?,
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        if (input.readInt() == 0) null else input.readInt(),
        input.readString(),
        if (input.readInt() == 0) null else Markers.CREATOR.createFromParcel(input)
    )

    /**
     * Matches on id only. Two broadcasts whose ids are both null count as similar, while a null
     * argument never does.
     */
    fun isSimilar(otherBroadcast: BroadcastTime?) = otherBroadcast != null && id == otherBroadcast.id

    /*
     **********************************************************
     *          Methods from Parcelable interface
     **********************************************************
     */

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(date)
        out.writeString(title)
        out.writeString(pretitle)
        out.writeString(additionalTitle)
        out.writeString(imageUrl)
        // For example, a duration of 90 is written as 1 then 90, and null as a single 0, which the
        // constructor decodes back.
        if (expectedDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expectedDuration)
        }
        out.writeString(editorialTitle)
        if (markers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            markers.writeToParcel(out, flags)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which the Android Parcelable machinery looks up
         * by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BroadcastTime> = object : Parcelable.Creator<BroadcastTime> {

            override fun createFromParcel(input: Parcel): BroadcastTime {
                return BroadcastTime(input)
            }

            override fun newArray(size: Int): Array<BroadcastTime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
