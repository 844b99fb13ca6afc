/*
 * Describes a thumbnail sprite sheet parsed by Gson: the image size, a grid of lines and columns,
 * an interval and a list of image URLs, and carries it through a Parcel. The five nullable numbers
 * each go out as a presence flag plus a value, followed by the URL list. createFromParcel reads
 * them in exactly that order, so adding or reordering a field means changing both sides.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import fr.telrobex.player.util.InternalApi

@InternalApi
data class SpriteSheet(
    @SerializedName("width")
    var width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("lines")
    val lineCount: Int?,
    @SerializedName("columns")
    val columnCount: Int?,
    @SerializedName("interval")
    val interval: Float?,
    @SerializedName("images")
    val imageUrlList: List<String>? = null
) : Parcelable {

    /**
     * Requires all five numbers and at least one URL; an empty imageUrlList makes the sheet count
     * as empty even when every size is set.
     */
    fun isNotEmpty() =
        width != null && height != null && lineCount != null && columnCount != null && interval != null && !imageUrlList.isNullOrEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        width?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        height?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        lineCount?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        columnCount?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        interval?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: run {
            dest.writeInt(0)
        }
        // Parcel.writeStringList accepts a null list and createStringArrayList reads it back as
        // null, so a null URL list survives the round trip without a separate flag.
        dest.writeStringList(imageUrlList)
    }

    companion object CREATOR : Parcelable.Creator<SpriteSheet> {
        override fun createFromParcel(parcel: Parcel): SpriteSheet {
            return SpriteSheet(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<SpriteSheet?> {
            return arrayOfNulls(size)
        }
    }
}
