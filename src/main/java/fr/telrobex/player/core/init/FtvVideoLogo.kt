/*
 * Holds a video logo given either as an Android resource id or as an image URL, and parcels it as
 * an int followed by a nullable string, which the Parcel constructor reads back in that order.
 */
package fr.telrobex.player.core.init

import android.os.Parcel
import android.os.Parcelable

data class FtvVideoLogo private constructor(
    var resId: Int? = null,
    var url: String? = null
) : Parcelable {
    /**
     * Each public constructor sets one source and leaves the other null.
     */
    constructor(resId: Int) : this(resId = resId, url = null)
    constructor(url: String) : this(resId = null, url = url)
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A missing resource id is written as 0
        parcel.writeInt(resId ?: 0)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FtvVideoLogo> {
        override fun createFromParcel(parcel: Parcel): FtvVideoLogo {
            return FtvVideoLogo(parcel)
        }

        override fun newArray(size: Int): Array<FtvVideoLogo?> = arrayOfNulls(size)
    }
}
