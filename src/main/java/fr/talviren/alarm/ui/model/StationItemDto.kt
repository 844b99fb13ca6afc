/*
 * Holds one station's icon, background color, description, custom value, theme and optional icon
 * URL. It flattens these into a Parcel so a station can be passed between Android components.
 */
package fr.talviren.alarm.ui.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class StationItemDto(
    @DrawableRes val iconResId: Int,
    @ColorInt val iconBackgroundColor: Int,
    val description: CharSequence,
    val customValue: String,
    val theme: Theme = Theme.DEFAULT,
    val iconUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order. Changing one side without the other misreads every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(iconResId)
            writeInt(iconBackgroundColor)
            TextUtils.writeToParcel(description, this, flags)
            writeString(customValue)
            // The theme travels as its enum name and is rebuilt with Theme.valueOf.
            writeString(theme.name)
            writeString(iconUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<StationItemDto> {
        /**
         * customValue and the theme name are force-unwrapped because writeToParcel always writes
         * non-null strings for them; only iconUrl can come back null.
         */
        override fun createFromParcel(parcel: Parcel) = StationItemDto(
            parcel.readInt(),
            parcel.readInt(),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            Theme.valueOf(parcel.readString()!!),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<StationItemDto>(size)
    }
}
