/*
 * Holds a map camera state: center, zoom and latitude and longitude spans. It is a mutable data
 * class that can be written to a Parcel and rebuilt from one. The center defaults to 0,0 and the
 * zoom to 5.
 */
package com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable

import android.os.Parcel
import android.os.Parcelable

import org.osmdroid.util.GeoPoint

data class CameraProperty(
    var center: GeoPoint = GeoPoint(0.0, 0.0),
    var zoom: Double = 5.0,
    var latSpan: Double = 0.0,
    var lonSpan: Double = 0.0,
) : Parcelable {
    /**
     * The order is center, zoom, latSpan, lonSpan, and createFromParcel must read in that same
     * order. Swapping two doubles here would silently exchange their values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(center, flags)
        out.writeDouble(zoom)
        out.writeDouble(latSpan)
        out.writeDouble(lonSpan)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CameraProperty> {
        override fun createFromParcel(parcel: Parcel): CameraProperty {
            // The center is asserted non-null, so a parcel that holds a null center throws a
            // NullPointerException.
            return CameraProperty(
                parcel.readParcelable(CameraProperty::class.java.classLoader)!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<CameraProperty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraProperty> = Creator()
    }
}
