/*
 * Describes a media track by language, height and container MIME type, built from an ExoPlayer
 * Format or restored from a Parcel. Tracks sort by language priority: the default fr codes first,
 * then qaa, then qad, qtz and qsm, then anything else. The language code also drives the display
 * name, the accessibility text and the slugified tracking name.
 */
package fr.telrobex.player.core.video

import android.os.Parcel
import android.os.Parcelable

import com.google.android.exoplayer2.Format

import fr.telrobex.player.util.AnalyticsUtil

import java.util.Locale

data class TrackFormat constructor(
    val lang: String?,
    val height: Int,
    val containerMimeType: String? = null
) : Parcelable, Comparable<TrackFormat> {

    companion object {
        const val DEFAULT_LANG = "fr"
        const val VALUE_QAD = "qad"
        const val VALUE_QTZ = "qtz"
        const val VALUE_QSM = "qsm"
        private const val VALUE_QAA = "qaa"
        private const val DEFAULT_LANG_V2 = "${DEFAULT_LANG}a"
        private const val DEFAULT_LANG_V3 = "${DEFAULT_LANG}e"

        private const val NAME_QAA = "version originale"
        private const val NAME_QTZ = "français"
        private const val NAME_QAD = "français"
        private const val NAME_QSM = "français"
        private const val ACCESSIBILITY_QTZ = "français audio description"
        private const val ACCESSIBILITY_QAD = "français audio description"
        private const val ACCESSIBILITY_QSM = "français sourds et malentendants"

        @JvmField
        val CREATOR: Parcelable.Creator<TrackFormat> = object : Parcelable.Creator<TrackFormat> {
            override fun createFromParcel(parcel: Parcel): TrackFormat {
                // Reads fields in the same order writeToParcel writes them.
                return TrackFormat(parcel.readString(), parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<TrackFormat>(size)
        }
    }

    /**
     * Matching ignores case and a null lang falls to 3, so "FRE" lowercases to "fre" and gets 0.
     */
    private val priority: Int
        get() = when (lang?.lowercase(Locale.ROOT)) {
            DEFAULT_LANG, DEFAULT_LANG_V2, DEFAULT_LANG_V3 -> 0
            VALUE_QAD, VALUE_QTZ -> 2
            VALUE_QAA -> 1
            VALUE_QSM -> 2
            else -> 3
        }

    /**
     * A Format without a language defaults to fr, so tracks built this way never have a null lang.
     */
    constructor(mediaFormat: Format) : this(
        mediaFormat.language ?: DEFAULT_LANG,
        mediaFormat.height,
        mediaFormat.containerMimeType
    )

    override fun compareTo(other: TrackFormat): Int {
        // For example, qaa (1) against qsm (2) gives -1. Height and MIME type are ignored, so
        // unequal tracks can compare as 0.
        return this.priority - other.priority
    }

    /**
     * Codes match exactly here. Any other code is shown by its French display name from Locale,
     * lowercased.
     */
    fun getName(): String {
        return when (lang) {
            VALUE_QAA -> NAME_QAA
            VALUE_QTZ -> NAME_QTZ
            VALUE_QAD -> NAME_QAD
            VALUE_QSM -> NAME_QSM
            else -> Locale(lang ?: DEFAULT_LANG).getDisplayName(Locale.FRENCH).lowercase(Locale.ROOT)
        }
    }

    /**
     * The qad and qtz codes gain "_ad" and qsm gains "_sme" before slugifying, so they differ from
     * a plain track with the same name.
     */
    val trackingName get() = AnalyticsUtil.slugify(getName() + when (lang) {
        VALUE_QAD -> "_ad"
        VALUE_QTZ -> "_ad"
        VALUE_QSM -> "_sme"
        else -> ""
    })

    fun getContentDescription(): String {
        return when (lang) {
            VALUE_QTZ -> ACCESSIBILITY_QTZ
            VALUE_QAD -> ACCESSIBILITY_QAD
            VALUE_QSM -> ACCESSIBILITY_QSM
            else -> getName()
        }
    }

    /**
     * Any two of fr, fra and fre count as the same language; otherwise the codes must match
     * ignoring case. A null or empty argument gives false.
     */
    fun isSameLanguage(lang: String?): Boolean {
        if (lang.isNullOrEmpty()) return false
        return ((lang == DEFAULT_LANG || lang == DEFAULT_LANG_V2 || lang == DEFAULT_LANG_V3)
                && (this.lang == DEFAULT_LANG || this.lang == DEFAULT_LANG_V2 || this.lang == DEFAULT_LANG_V3))
                || (lang.lowercase(Locale.ROOT) == this.lang?.lowercase(Locale.ROOT))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lang)
        out.writeInt(height)
        out.writeString(containerMimeType)
    }

}
