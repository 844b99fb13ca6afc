/*
 * Holds an enabled switch and three optional strings read from JSON, with defaults so that a
 * missing key gives false or null. Parcelling keeps all three states of enabled by using two ints,
 * and it includes the private license field like the others. Writing and reading must follow the
 * same field order.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Dravoza(
    @SerializedName("enabled")
    val enabled: Boolean? = false,
    @SerializedName("content_id")
    val contentId: String? = null,
    @SerializedName("property")
    val property: String? = null,
    @SerializedName("license")
    private val license: String? = null
) : Parcelable {
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable value is preceded by a presence flag
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enabled uses two ints: for example, null becomes 0, true becomes 1 then 1, and false
            // becomes 1 then 0.
            parcel.writeInt(if (enabled) 1 else 0)
        }
        parcel.writeString(contentId)
        parcel.writeString(property)
        // Writing license here keeps the private field intact across a parcel round trip.
        parcel.writeString(license)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dravoza> = object : Parcelable.Creator<Dravoza> {
            override fun createFromParcel(parcel: Parcel): Dravoza {
                return Dravoza(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }
            
            override fun newArray(size: Int): Array<Dravoza?> {
                return arrayOfNulls(size)
            }
        }
    }
}
