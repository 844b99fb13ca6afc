/*
 * Describes one video to cast, converts it to and from FtvVideo, and passes it through Parcels.
 * writeToParcel writes the value, the titles, the image list, live as 1 or 0, the start position,
 * then castItemId as a presence flag followed by the id. Creator reads the fields back in that
 * same order. The image list holds at most two URLs, cast thumbnail first, and toFtvVideo maps
 * them back by list size.
 */
package fr.telrobex.player.cast

import android.os.Parcel
import android.os.Parcelable
import fr.telrobex.player.core.init.FtvVideo

class FtvCastVideo(
    val value: String,
    var title: String? = null,
    var additionalTitle: String? = null,
    var imageUrls: List<String>? = null,
    var live: Boolean = false,
    var startPositionSec: Int = -1,

    /**
     * Optional property to differentiate two videos in a list (in case of multiple occurrence of same video in the list)
     */
    var castItemId: Int? = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(title)
        out.writeString(additionalTitle)
        out.writeStringList(imageUrls)
        out.writeInt(if (live) 1 else 0)
        out.writeInt(startPositionSec)
        // A null castItemId writes only 0, while a set id writes 1 and then the id, so Creator
        // reads an id only after a nonzero flag.
        castItemId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FtvCastVideo> = Creator()

        /** Mapping functions to convert [FtvCastVideo] to [FtvVideo] and vice versa  */
        fun toFtvCastVideo(videos: FtvVideo): FtvCastVideo {
            return FtvCastVideo(videos.value).also {
                it.title = videos.title
                it.additionalTitle = videos.additionalTitle
                val imageThumbnails = mutableListOf<String>()
                val castThumbnailUrl = videos.castThumbnailUrl
                // The thumbnail is added first, so a two-item list is [castThumbnailUrl,
                // imageUrl]; a null or empty thumbnail is skipped.
                if (castThumbnailUrl?.isNotEmpty() == true) {
                    imageThumbnails.add(castThumbnailUrl)
                }
                videos.imageUrl?.let(imageThumbnails::add)
                it.imageUrls = imageThumbnails
                // live is only taken from the media here; toFtvVideo does not restore it.
                it.live = videos.media?.live ?: false
                it.startPositionSec = videos.startPositionSec
                it.castItemId = videos.castItemId
            }
        }

        fun toFtvVideo(castVideos: FtvCastVideo): FtvVideo {
            return FtvVideo.createFromId(castVideos.value).also {
                it.title = castVideos.title
                it.additionalTitle = castVideos.additionalTitle
                castVideos.imageUrls?.let { imageUrls ->
                    when (imageUrls.size) {
                        1 -> {
                            it.imageUrl = imageUrls.getOrNull(0)
                        }

                        2 -> {
                            it.castThumbnailUrl = imageUrls.getOrNull(0)
                            it.imageUrl = imageUrls.getOrNull(1)
                        }
                    }
                }
                it.startPositionSec = castVideos.startPositionSec
                it.castItemId = castVideos.castItemId
            }
        }
    }

    class Creator : Parcelable.Creator<FtvCastVideo> {
        override fun createFromParcel(parcel: Parcel): FtvCastVideo {
            return FtvCastVideo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FtvCastVideo?> {
            return arrayOfNulls(size)
        }
    }
}
