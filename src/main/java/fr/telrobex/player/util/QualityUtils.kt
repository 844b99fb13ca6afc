/*
 * Maps video track heights onto a fixed set of quality buckets and picks the track that matches
 * the user's chosen bucket. Each Quality except AUTOMATIC carries a height range. getQuality and
 * getTrackForQuality test heights against those ranges, getQualityList lists the buckets present
 * in a track list, and getSelectedTrack reads the saved choice from UserPrefsUtils. AUTOMATIC has
 * no range and always yields a null track.
 */
package fr.telrobex.player.util

import android.content.Context
import fr.telrobex.player.R
import fr.telrobex.player.core.video.TrackFormat

@InternalApi
object QualityUtils {

    /**
     * The ranges are contiguous and non-overlapping: 0–359, 360–719, 720–1079 and 1080 upward, so
     * every non-negative height falls in exactly one bucket.
     */
    private val QUALITY_MINI_RANGE = 0.until(360)
    private val QUALITY_COMPACT_RANGE = 360.until(720)
    private val QUALITY_STANDARD_RANGE = 720.until(1080)
    private val QUALITY_HIGH_RANGE = 1080.rangeTo(Int.MAX_VALUE)

    fun getQuality(height: Int): Quality {
        // AUTOMATIC's null range never matches, so height 720 returns STANDARD. A negative height
        // matches nothing, and first() then throws NoSuchElementException.
        return Quality.values().first { it.range?.contains(height) == true }
    }

    fun getDefaultQuality(): Quality {
        // Relies on declaration order, in which AUTOMATIC is the first constant.
        return Quality.values().first()
    }

    fun getSelectedTrack(context: Context, qualities: List<TrackFormat>?, fromHighest: Boolean): TrackFormat? {
        val selectedQuality = UserPrefsUtils.getSelectedVideoQuality(context)
        return if (selectedQuality == Quality.AUTOMATIC) null
        else getTrackForQuality(selectedQuality, qualities, fromHighest)
    }

    fun getQualityList(qualities: List<TrackFormat>?): List<Quality> {
        val resolvedQualities = ArrayList<Quality>()
        resolvedQualities.add(Quality.AUTOMATIC)
        // Sorting by ascending height keeps the buckets in rising order after AUTOMATIC: heights
        // 1080, 360, 480 give AUTOMATIC, COMPACT, HIGH. A null or empty list gives only AUTOMATIC.
        qualities?.sortedBy { it.height }?.forEach {
            val quality = getQuality(it.height)
            if (!resolvedQualities.contains(quality)) resolvedQualities.add(quality)
        }
        return resolvedQualities
    }

    fun getTrackForQuality(quality: Quality, qualities: List<TrackFormat>?, fromHighest: Boolean): TrackFormat? {
        if (quality == Quality.AUTOMATIC) return null
        return if (fromHighest) {
            // Both branches sort by descending height, so firstOrNull takes the tallest track in
            // the range and lastOrNull the shortest. For heights 720, 540, 480 and COMPACT,
            // fromHighest gives 540 and otherwise 480. No match or a null list gives null.
            qualities?.sortedByDescending { it.height }?.firstOrNull { quality.range?.contains(it.height) == true }
        } else {
            qualities?.sortedByDescending { it.height }?.lastOrNull { quality.range?.contains(it.height) == true }
        }
    }

    enum class Quality(val range: IntRange?) {
        AUTOMATIC(null), MINI(QUALITY_MINI_RANGE), COMPACT(QUALITY_COMPACT_RANGE), STANDARD(QUALITY_STANDARD_RANGE), HIGH(QUALITY_HIGH_RANGE);

        fun getTitle(context: Context): String {
            val isTv = DeviceUtil.isTVDevice(context)
            return context.getString(
                when (this) {
                    AUTOMATIC -> R.string.ftv_player_settings_qualite_video_automatique
                    MINI -> R.string.ftv_player_settings_qualite_video_mini
                    // COMPACT and STANDARD pick different labels on TV devices than elsewhere, so
                    // the same bucket can be titled differently depending on device type.
                    COMPACT -> if (isTv) R.string.ftv_player_settings_qualite_video_compacte else R.string.ftv_player_settings_qualite_video_eco
                    STANDARD -> if (isTv) R.string.ftv_player_settings_qualite_video_eco else R.string.ftv_player_settings_qualite_video_standard
                    HIGH -> R.string.ftv_player_settings_qualite_video_superieur
                }
            )
        }

        /**
         * Returns null for AUTOMATIC; the other constants choose an info string with the same
         * TV/non-TV split as getTitle.
         */
        fun getInfo(context: Context): String? {
            val isTv = DeviceUtil.isTVDevice(context)
            return when (this) {
                AUTOMATIC -> null
                else -> context.getString(
                    when (this) {
                        AUTOMATIC -> return null
                        MINI -> R.string.ftv_player_settings_qualite_video_mini_info
                        COMPACT -> if (isTv) R.string.ftv_player_settings_qualite_video_compacte_info else R.string.ftv_player_settings_qualite_video_eco_info
                        STANDARD -> if (isTv) R.string.ftv_player_settings_qualite_video_eco_info else R.string.ftv_player_settings_qualite_video_standard_info
                        HIGH -> R.string.ftv_player_settings_qualite_video_superieur_info
                    }
                )
            }
        }
    }
}
