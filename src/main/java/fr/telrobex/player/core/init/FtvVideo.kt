/*
 * Describes one video to play: its identifier and how it is resolved (Type), display metadata,
 * resume position, ads and tracking settings, and the loaded InfoOeuvre and Media that the live,
 * highlight and timeshift checks read. The companion factories create instances and fix the Type,
 * and callers fill the mutable fields in later. writeToParcel and Creator.createFromParcel walk
 * the same field order, so any field added, removed or moved must change in both at once.
 */
package fr.telrobex.player.core.init

import android.os.Parcel
import android.os.Parcelable

import com.google.android.exoplayer2.offline.StreamKey

import fr.telrobex.player.ads.AdsConfig
import fr.telrobex.player.config.FtvDiffusionMode
import fr.telrobex.player.config.PlayOrigin
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre
import fr.telrobex.player.webservice.model.highlights.HighlightList

/**
 * Protected, so outside code gets instances only through the companion factories or the Parcel
 * creator.
 */
class FtvVideo protected constructor(
    var value: String,
    val type: Type = Type.ID,
    val gioUrl: String? = null,
    var trackKeys: List<StreamKey>? = null,
    var bypassPreroll: Boolean = false,
    var title: String? = null,
    var additionalTitle: String? = null,
    var description: String? = null,
    var imageUrl: String? = null,
    var castThumbnailUrl: String? = null,
    var infoOeuvre: InfoOeuvre? = null,
    var media: Media? = null,
    var startPositionSec: Int = -1,
    var logo: FtvVideoLogo? = null,
    var watchTimeList: List<Int>? = null,
    var adsConfig: AdsConfig? = AdsConfig(),
    var pianoTrackingData: FtvPianoTrackingData = FtvPianoTrackingData(),
    internal var diffusionMode: FtvDiffusionMode? = null,
    internal var trackingUrl: String? = null,
    internal var playOrigin: PlayOrigin? = null,
    internal var tunnelPosition: String = "",
    internal var tunnelSize: Int? = null,
    var castItemId: Int? = null
) : Parcelable {
    /**
     * Type travels in a parcel by name and is restored with valueOf, so a name that is not a
     * constant here makes createFromParcel throw.
     */
    enum class Type {
        ID, OFFLINE, DOWNLOAD
    }

    /**
     * False while media is still null, so a video whose Media has not been set never reports as
     * live.
     */
    val isLive: Boolean
        get() = media?.live ?: false

    fun isHighlightable() = infoOeuvre?.video?.isHighlightable ?: false

    val highlightList: HighlightList? get() = media?.highlightList

    /**
     * True only when infoOeuvre is present, its timeshiftMode is not NONE, and media says live;
     * for example, a live stream with a null infoOeuvre is not timeshiftable.
     */
    fun isTimeshiftable() =
        infoOeuvre.let { it != null && it.timeshiftMode != InfoOeuvre.TimeshiftMode.NONE }
                && isLive

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FtvVideo> = Creator()

        /**
         * Gives an ID-type video with only value set, so every other field keeps its default, such
         * as startPositionSec -1 and a new AdsConfig.
         */
        @JvmStatic
        fun createFromId(
            value: String
        ): FtvVideo {
            return FtvVideo(value)
        }

        @JvmStatic
        fun createFromId(
            value: String,
            gioUrl: String?
        ): FtvVideo {
            return FtvVideo(value, Type.ID, gioUrl)
        }

        @JvmStatic
        fun createOfflineFromId(
            value: String
        ): FtvVideo {
            return FtvVideo(value, Type.OFFLINE)
        }

        @JvmStatic
        fun createDownloadFromId(
            value: String
        ): FtvVideo {
            return FtvVideo(value, Type.DOWNLOAD)
        }
    }

    // Reads fields in the order written by writeToParcel; nullable values are preceded by a presence flag.
    class Creator : Parcelable.Creator<FtvVideo> {
        /**
         * Each read matches a write at the same position in writeToParcel, so one mismatch shifts
         * every later read and gives wrong values or an exception.
         */
        override fun createFromParcel(parcel: Parcel): FtvVideo {
            return FtvVideo(
                parcel.readString()!!,
                Type.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<StreamKey>(size).apply {
                        // The assertion holds because writeToParcel writes keys only from a
                        // non-null list of non-null StreamKey.
                        repeat(size) { add(parcel.readParcelable<StreamKey>(FtvVideo::class.java.classLoader)!!) }
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else InfoOeuvre.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readParcelable<FtvVideoLogo>(FtvVideo::class.java.classLoader),
                if (parcel.readInt() == 0) null else {
                    // Uses the same flag, count and elements layout as the track keys, with each
                    // element as a plain Int.
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) { add(parcel.readInt()) }
                    }
                },
                if (parcel.readInt() == 0) null else AdsConfig.CREATOR.createFromParcel(parcel),
                FtvPianoTrackingData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FtvDiffusionMode.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PlayOrigin.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FtvVideo?> = arrayOfNulls(size)
    }

    /**
     * Only value is compared, so an OFFLINE and an ID video with the same value are equal, and
     * hashCode agrees by hashing value alone.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FtvVideo) value == other.value else false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(type.name)
        dest.writeString(gioUrl)
        // A null list writes just 0, while an empty list writes 1 and then a count of 0.
        trackKeys?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { key ->
                dest.writeParcelable(key, flags)
            }
        } ?: dest.writeInt(0)
        dest.writeInt(if (bypassPreroll) 1 else 0)
        dest.writeString(title)
        dest.writeString(additionalTitle)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(castThumbnailUrl)
        infoOeuvre?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        media?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeInt(startPositionSec)
        // There is no presence flag here, because writeParcelable records a null logo itself and
        // readParcelable returns null for it.
        dest.writeParcelable(logo, flags)
        watchTimeList?.let { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { dest.writeInt(it) }
        } ?: dest.writeInt(0)
        adsConfig?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // pianoTrackingData is non-null, so it is written with no flag and is always read back.
        pianoTrackingData.writeToParcel(dest, flags)
        diffusionMode?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        dest.writeString(trackingUrl)
        playOrigin?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        // tunnelPosition is never null (its default is an empty string), which lets the reader
        // assert the string.
        dest.writeString(tunnelPosition)
        tunnelSize?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        // castItemId is the last field written, so a new field must go after it here and be read
        // after it in Creator.
        castItemId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }
}
