/*
 * Builds analytics tracking data from the string and long values stored in a PlayableItem's extras
 * bundle. The "Type" extra decides the result: the exact value "LIVE" yields a Live record and any
 * other value, including a missing one, yields a Clip record. The three extension helpers read the
 * same keys, so isLive agrees with the branch taken in getMediaTrackingData.
 */
package com.talviren.radio.francebleu.android.player.model

import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.francebleu.android.domain.analytic.model.AodType
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.util.extension.getNonNull

object PlayerMetadata {
    fun PlayableItem.stationId() = extras?.getString("StationId", null)
    fun PlayableItem.type() = extras?.getString("Type", null)
    /**
     * A missing extras bundle or "Type" key makes type() null, so isLive returns false.
     */
    fun PlayableItem.isLive(): Boolean = type() == "LIVE"

    fun getMediaTrackingData(playableItem: PlayableItem): MediaTrackingData {
        val extras = playableItem.extras.getNonNull()
        val uuid: String = playableItem.mediaId
        // simple
        val mediaType = extras.getString("Type", null)
        val stationName = extras.getString("Station", null)
        val tag = extras.getString("atSiteId", null)

        val mediaTitle = extras.getString("MediaTitle", null)
        // A missing "StartTime" defaults to 0 before the seconds-to-milliseconds conversion, so
        // such items report a position of zero.
        val position = extras.getLong("StartTime", 0L).fromSecondsToMilliSeconds()

        // only for aod
        val showTitle = extras.getString("ShowTitle", null)
        val showId = extras.getString("ShowId", null)
        val diffusionId = extras.getString("DiffusionId", null)
        val diffusionTitle = extras.getString("DiffusionTitle", null)
        val theme = extras.getString("Theme", null)
        val subtheme = extras.getString("Subtheme", null)
        val aodType = extras.getString("AodType", null)
        val businessReference = extras.getString("BusinessReference", null)

        val stationId = extras.getString("StationId", null)

        // In both branches a missing "Station" or "atSiteId" makes the !! assertions throw
        // NullPointerException, so callers must fill these extras for every item.
        return if (mediaType == "LIVE") {
            MediaTrackingData.Live(
                uuid,
                mediaTitle,
                position,
                stationName!!,
                tag!!,
                stationId
            )
        } else {
            // Clip also needs "AodType", and AodType.valueOf throws IllegalArgumentException when
            // the string is not an exact enum constant name; the remaining aod extras may stay
            // null.
            MediaTrackingData.Clip(
                uuid,
                mediaTitle,
                AodType.valueOf(aodType!!),
                position,
                businessReference,
                diffusionTitle,
                diffusionId,
                showTitle,
                showId,
                theme,
                subtheme,
                stationName!!,
                tag!!,
                stationId
            )
        }
    }
}
