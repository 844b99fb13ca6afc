/*
 * Combines the markers, video and meta parts of a work's response into one Parcelable whose
 * getters flatten nested values for the player. The ad and analytics getters read latestMarkers,
 * so assigning currentMarkers at runtime overrides the markers from the response without replacing
 * them. Parcelling writes and reads the three parts in the same order, each after a 0/1 presence
 * flag. currentMarkers is not parcelled.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlin.jvm.Transient

data class InfoOeuvre(
        @SerializedName("markers")
        var markers: Markers?,

        @SerializedName("video")
        val video: Video?,

        @SerializedName("meta")
        val meta: Meta?
) : Parcelable {

    /**
     * Marked transient, so Gson skips it when parsing. It only holds markers set after
     * construction, and these take precedence through latestMarkers.
     */
    @Transient
    var currentMarkers: Markers? = null

    /*
    ***********************************************************
    *               Methods to access properties
    ***********************************************************
    */
    val id: String?
        get() = meta?.id

    val title: String?
        get() = meta?.title

    val image: String?
        get() = meta?.imageUrl

    val additionalTitle: String?
        get() = meta?.additionalTitle

    val broadcastedAt: Date?
        get() = meta?.broadcasted_at

    /**
     * Only the first sprite sheet is used; this is null when the list is missing or empty.
     */
    val spriteSheet: SpriteSheet?
        get() = video?.spriteSheets?.firstOrNull()

    /**
     * A missing or zero duration both map to -1; for example, 0 gives -1 while 1800 stays 1800.
     */
    val realDuration: Int
        get() = if (video?.duration == null || video.duration == 0) -1 else video.duration

    val offline: Offline?
        get() = video?.offline

    val comingNext: SkipSection?
        get() = video?.comingNext

    val token: String?
        get() = video?.token

    /**
     * Compares the raw string with the companion constants. Null or any other value, including a
     * different case, falls back to NONE.
     */
    val timeshiftMode: TimeshiftMode
        get() = when(video?.timeshiftable) {
            TIMESHIFTABLE_AUTO -> TimeshiftMode.AUTO
            TIMESHIFTABLE_MANUAL -> TimeshiftMode.MANUAL
            else -> TimeshiftMode.NONE
        }

    val skipIntro: SkipSection?
        get() = video?.skipIntro

    val skipRecap: SkipSection?
        get() = video?.skipRecap

    /**
     * Ad and analytics getters below all resolve through this, so they switch to currentMarkers as
     * soon as it is set.
     */
    val latestMarkers: Markers?
        get() = currentMarkers ?: markers

    val csid: String?
        get() = latestMarkers?.pub?.csid

    val caid: String?
        get() = latestMarkers?.pub?.caid

    val sfid: String?
        get() = latestMarkers?.pub?.sfid

    val afid: String?
        get() = latestMarkers?.pub?.afid

    val capping: Long?
        get() = latestMarkers?.pub?.capping

    /**
     * Defaults to false when markers, pub or the flag are absent.
     */
    val preview6h: Boolean
        get() = latestMarkers?.pub?.isPreview6h ?: false

    val mediaTailorUrl: String?
        get() = latestMarkers?.pub?.mediaTailorUrl

    val cuePoints: FloatArray?
        get() = latestMarkers?.pub?.cuePoints

    val npaw: Npaw?
        get() = latestMarkers?.npaw

    /*
    ***********************************************************
    *                   Parcelable methods
    ***********************************************************
    */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order markers, video, meta must match createFromParcel. currentMarkers is not written,
     * so an instance rebuilt from a Parcel has it null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (markers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because markers is a var and cannot be smart-cast after the null
            // check.
            markers!!.writeToParcel(out, flags)
        }

        if (video == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            video.writeToParcel(out, flags)
        }

        if (meta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            meta.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoOeuvre> = object : Parcelable.Creator<InfoOeuvre> {
            // Kotlin evaluates arguments left to right, so each flag is read just before its part,
            // mirroring writeToParcel.
            override fun createFromParcel(`in`: Parcel): InfoOeuvre {
                return InfoOeuvre(
                        if (`in`.readInt() == 0) null else Markers.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else Video.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else Meta.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<InfoOeuvre?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * These are the only timeshiftable values that map to a mode other than NONE.
         */
        const val TIMESHIFTABLE_MANUAL = "manuel"
        const val TIMESHIFTABLE_AUTO = "auto"
    }

    enum class TimeshiftMode {
        NONE, MANUAL, AUTO
    }
}
