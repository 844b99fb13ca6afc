/*
 * Describes a playable video as parsed by Gson from JSON keys, and lets it travel between Android
 * components as a Parcelable. The secondary constructor reads fields back in exactly the order
 * writeToParcel writes them, so any field that is added, removed or reordered must change in both
 * places together. Each nullable nested object and the sprite sheet list is preceded by an int
 * flag: 0 for null, 1 for present. The list flag is followed by its size and then each element.
 * Booleans travel as ints, with 1 meaning true.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only url and token are declared var, so they can be reassigned after the object is built; every
 * other property is fixed once set.
 */
data class Video(
        @SerializedName("workflow") val workflow: String,
        @SerializedName("duration") val duration: Int = -1,
        @SerializedName("is_live") val isLive: Boolean = false,
        @SerializedName("is_highlightable") val isHighlightable: Boolean = false,
        @SerializedName("spritesheets") val spriteSheets: List<SpriteSheet>? = null,
        @SerializedName("drm_type") val drmType: String?,
        @SerializedName("dai_type") val daiType: String?,
        @SerializedName("license_type") val licenseType: String?,
        @SerializedName("format") val format: String?,
        @SerializedName("code_erreur") val codeErreur: String?,
        @SerializedName("offline_rights") val hasOfflineRights: Boolean = false,
        @SerializedName("url") var url: String?,
        @SerializedName("CERT") val cert: String?,
        @SerializedName("embed") val isEmbed: Boolean = false,
        @SerializedName("token") var token: String?,
        @SerializedName("timeshiftable") val timeshiftable: String?,
        @SerializedName("coming_next") val comingNext: SkipSection?,
        @SerializedName("offline") val offline: Offline?,
        @SerializedName("skip_intro") val skipIntro: SkipSection?,
        @SerializedName("previously") val skipRecap: SkipSection?

) : Parcelable {

    /**
     * Rebuilds a Video from a parcel written by writeToParcel. The !! on the first readString
     * throws if workflow was written as null. Any nonzero int read here is taken as true.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt(),
            source.readInt() != 0,
            source.readInt() != 0,
            if (source.readInt() == 0) null else ArrayList<SpriteSheet>().apply {
                // The size written after the flag sets how many SpriteSheet entries to read. For
                // example, flag 1 then size 2 gives two entries, while flag 1 then size 0 gives an
                // empty list rather than null.
                repeat(source.readInt()) {
                    add(SpriteSheet.CREATOR.createFromParcel(source))
                }
            },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else SkipSection.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else Offline.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else SkipSection.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else SkipSection.CREATOR.createFromParcel(source),

            )

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int = 0

    /**
     * dest.run makes each bare write call act on dest, and nested objects receive this, so they
     * append to the same parcel in sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(workflow)
        writeInt(duration)
        writeInt((if (isLive) 1 else 0))
        writeInt((if (isHighlightable) 1 else 0))
        if (spriteSheets == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(spriteSheets.size)
            spriteSheets.forEach { it.writeToParcel(this, flags) }
        }
        writeString(drmType)
        writeString(daiType)
        writeString(licenseType)
        writeString(format)
        writeString(codeErreur)
        writeInt((if (hasOfflineRights) 1 else 0))
        writeString(url)
        writeString(cert)
        writeInt((if (isEmbed) 1 else 0))
        writeString(token)
        writeString(timeshiftable)
        // The four nested sections are written in the order comingNext, offline, skipIntro,
        // skipRecap, which matches the last four constructor arguments.
        if(comingNext == null){
            writeInt(0)
        } else {
            writeInt(1)
            comingNext.writeToParcel(this, flags)
        }
        if(offline == null){
            writeInt(0)
        } else {
            writeInt(1)
            offline.writeToParcel(this, flags)
        }
        if(skipIntro == null){
            writeInt(0)
        } else {
            writeInt(1)
            skipIntro.writeToParcel(this, flags)
        }
        if(skipRecap == null){
            writeInt(0)
        } else {
            writeInt(1)
            skipRecap.writeToParcel(this, flags)
        }
    }

    /**
     * Rebuilds one Video through the parcel constructor, or allocates an array of nulls of the
     * requested size.
     */
    class Creator : Parcelable.Creator<Video> {
        override fun createFromParcel(source: Parcel): Video = Video(source)
        override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()
    }
}
