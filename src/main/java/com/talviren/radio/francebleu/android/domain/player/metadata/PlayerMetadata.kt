/*
 * Records playback details for a station's clip or live stream as key/value extras in an Android
 * Bundle, then rebuilds analytics tracking data from a PlayableItem's extras. The storeClip
 * overloads or storeLive must fill the bundle before getMediaTrackingData reads it, and both sides
 * rely on the same keys. The stored Type value decides whether a Live or a Clip tracking record is
 * built.
 */
package com.talviren.radio.francebleu.android.domain.player.metadata

import android.os.Bundle
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import com.talviren.radio.francebleu.android.domain.analytic.model.AodType
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.extension.getNonNull
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowMetaDataDto
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds

object PlayerMetadata {
    /**
     * Keys shared by the store functions and getMediaTrackingData; if a key is renamed on only one
     * side, the reader falls back to null or 0.
     */
    const val PLAYER_META_DATA_TYPE = "Type"
    const val PLAYER_META_DATA_STATION = "Station"
    const val PLAYER_META_DATA_AT_SITE_ID = "atSiteId"
    const val PLAYER_META_DATA_MEDIA_TITLE = "MediaTitle"
    const val PLAYER_META_DATA_START_TIME = "StartTime"

    // Clip specific
    const val PLAYER_META_DATA_SHOW_TITLE = "ShowTitle"
    const val PLAYER_META_DATA_SHOW_ID = "ShowId"
    const val PLAYER_META_DATA_THEME = "Theme"
    const val PLAYER_META_DATA_AOD_TYPE = "AodType"
    const val PLAYER_META_DATA_BUSINESS = "BusinessReference"

    /**
     * Clip from a diffusion: theme and business reference come straight from the DTO, and a null
     * show leaves the show id null.
     */
    fun storeClip(bundle: Bundle, diffusion: DiffusionDto, station: BleuStation) {
        bundle.putString(PLAYER_META_DATA_TYPE, AOD)
        bundle.putString(PLAYER_META_DATA_STATION, station.title)
        bundle.putString(PLAYER_META_DATA_AT_SITE_ID, station.atSiteId)
        bundle.putString(PLAYER_META_DATA_MEDIA_TITLE, diffusion.title)
        bundle.putLong(PLAYER_META_DATA_START_TIME, diffusion.startTime)
        bundle.putString(PLAYER_META_DATA_SHOW_TITLE, diffusion.showTitle)
        bundle.putString(PLAYER_META_DATA_SHOW_ID, diffusion.show?.showId)
        bundle.putString(PLAYER_META_DATA_THEME, diffusion.theme)
        bundle.putString(PLAYER_META_DATA_AOD_TYPE, AOD_REPLAY)
        bundle.putString(PLAYER_META_DATA_BUSINESS, diffusion.businessReference)
    }

    /**
     * Clip from a step: show id, theme and business reference come from the nested diffusion, and
     * the theme is only the first theme's name, so an empty or null theme list stores null.
     */
    fun storeClip(bundle: Bundle, step: StepDto, station: BleuStation) {
        bundle.putString(PLAYER_META_DATA_TYPE, AOD)
        bundle.putString(PLAYER_META_DATA_STATION, station.title)
        bundle.putString(PLAYER_META_DATA_AT_SITE_ID, station.atSiteId)
        bundle.putString(PLAYER_META_DATA_MEDIA_TITLE, step.title)
        bundle.putLong(PLAYER_META_DATA_START_TIME, step.startTime)
        bundle.putString(PLAYER_META_DATA_SHOW_TITLE, step.showTitle)
        bundle.putString(PLAYER_META_DATA_SHOW_ID, step.diffusion?.show?.id)
        bundle.putString(PLAYER_META_DATA_THEME, step.diffusion?.themes?.firstOrNull()?.name)
        bundle.putString(PLAYER_META_DATA_AOD_TYPE, AOD_REPLAY)
        bundle.putString(PLAYER_META_DATA_BUSINESS, step.diffusion?.businessReference)
    }

    /**
     * An embedded extract has no show data, so those keys are written as null on purpose, which
     * clears values left by an earlier clip when the same bundle is reused; the AOD type is
     * Extract.
     */
    fun storeClip(bundle: Bundle, embed: EmbedAudioDto, station: BleuStation) {
        bundle.putString(PLAYER_META_DATA_TYPE, AOD)
        bundle.putString(PLAYER_META_DATA_STATION, station.title)
        bundle.putString(PLAYER_META_DATA_AT_SITE_ID, station.atSiteId)
        bundle.putString(PLAYER_META_DATA_MEDIA_TITLE, embed.title)
        bundle.putLong(PLAYER_META_DATA_START_TIME, embed.created)
        bundle.putString(PLAYER_META_DATA_SHOW_TITLE, null)
        bundle.putString(PLAYER_META_DATA_SHOW_ID, null)
        bundle.putString(PLAYER_META_DATA_THEME, null)
        bundle.putString(PLAYER_META_DATA_AOD_TYPE, AOD_EXTRACT)
        bundle.putString(PLAYER_META_DATA_BUSINESS, null)
    }

    /**
     * Writes only the five common keys, so clip keys from an earlier call on the same bundle stay;
     * a null dto stores a null title and a start time of 0.
     */
    fun storeLive(bundle: Bundle, dto: LiveNowMetaDataDto?, station: BleuStation) {
        bundle.putString(PLAYER_META_DATA_TYPE, LIVE)
        bundle.putString(PLAYER_META_DATA_STATION, station.title)
        bundle.putString(PLAYER_META_DATA_AT_SITE_ID, station.atSiteId)
        bundle.putString(PLAYER_META_DATA_MEDIA_TITLE, dto?.title)
        bundle.putLong(PLAYER_META_DATA_START_TIME, dto?.start ?: 0)
    }

    /**
     * Type LIVE yields a Live record; any other value, including a missing one, yields a Clip. A
     * missing station title or site id throws NullPointerException from !!, and in the Clip branch
     * the AOD type must be present and match an AodType constant name exactly or valueOf throws;
     * the exception reaches the caller.
     */
    fun getMediaTrackingData(playableItem: PlayableItem): MediaTrackingData {
        try {
            val extras = playableItem.extras.getNonNull()
            val mediaId = playableItem.mediaId
            val mediaType = extras.getString(PLAYER_META_DATA_TYPE, null)
            val stationTitle = extras.getString(PLAYER_META_DATA_STATION, null)
            val atSiteId = extras.getString(PLAYER_META_DATA_AT_SITE_ID, null)
            val clipTitle = extras.getString(PLAYER_META_DATA_MEDIA_TITLE, null)
            // A missing start time reads as 0 before it is passed through
            // fromSecondsToMilliSeconds.
            val startTime = extras.getLong(PLAYER_META_DATA_START_TIME, 0).fromSecondsToMilliSeconds()
            val showTitle = extras.getString(PLAYER_META_DATA_SHOW_TITLE, null)
            val showId = extras.getString(PLAYER_META_DATA_SHOW_ID, null)
            val theme = extras.getString(PLAYER_META_DATA_THEME, null)
            val aodTransitionType = extras.getString(PLAYER_META_DATA_AOD_TYPE, null)
            val businessId = extras.getString(PLAYER_META_DATA_BUSINESS, null)
            return if (mediaType == LIVE) {
                // Live records reuse the media title as their show title, since storeLive writes
                // no show title.
                MediaTrackingData.Live(
                    atInternalCampaignId = mediaId,
                    stationTitle = stationTitle!!,
                    stationAtSiteId = atSiteId!!,
                    showTitle = clipTitle,
                    startTime = startTime,
                )
            } else {
                MediaTrackingData.Clip(
                    atInternalCampaignId = mediaId,
                    stationTitle = stationTitle!!,
                    stationAtSiteId = atSiteId!!,
                    showTitle = showTitle,
                    themeName = theme,
                    clipTitle = clipTitle,
                    startTime = startTime,
                    diffusionBusinessReference = businessId,
                    showId = showId,
                    aodType = AodType.valueOf(aodTransitionType!!),
                )
            }
        } catch (exception: Exception) {
            throw exception
        }
    }

    /**
     * LIVE and AOD are Type values; Replay and Extract are AOD type strings later given to
     * AodType.valueOf.
     */
    const val LIVE = "LIVE"
    const val AOD = "AOD"
    const val AOD_REPLAY = "Replay"
    const val AOD_EXTRACT = "Extract"
}
