/*
 * Converts between diffusion or station ids and the media ids and playable ids used by the player:
 * media ids add a .aod or .live suffix, and playable ids prefix them with an rfplayer tree URI and
 * a browsing path segment.
 */
package com.talviren.radio.francebleu.android.domain.player.util

import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

object MediaIdHelper {

    private const val BROWSING_PATH_LIVE = "live"
    private const val BROWSING_PATH_SOLO_DIFFUSION = "solo_diffusion"
    private const val MEDIA_ID_AOD_SUFFIX = ".aod"
    private const val MEDIA_ID_LIVE_SUFFIX = ".live"

    fun aodMediaIdFrom(diffusionId: String): String =
            diffusionId + MEDIA_ID_AOD_SUFFIX

    fun liveMediaIdFrom(bleuStation: BleuStation) =
            bleuStation.reqStation.id + MEDIA_ID_LIVE_SUFFIX

    /**
     * removeSuffix leaves ids without the .aod suffix unchanged, so a live media id comes back as
     * is.
     */
    fun getDiffusionIdFromMediaId(mediaId: String): String =
            mediaId.removeSuffix(MEDIA_ID_AOD_SUFFIX)

    fun getLiveIdFromMediaId(mediaId: String) =
            mediaId.removeSuffix(MEDIA_ID_LIVE_SUFFIX)

    fun getMediaIdFromLiveId(liveId: String) = liveId + MEDIA_ID_LIVE_SUFFIX

    fun diffPlayableIdFrom(idDiff: String, playableItemMediaId: String): String {
        return "rfplayer://player.tree.rf/" + browsingPathSoloItem(idDiff) + aodMediaIdFrom(playableItemMediaId)
    }

    fun livePlayableIdFrom(bleuStation: BleuStation): String =
        "rfplayer://player.tree.rf/" + browsingPathLive(bleuStation) + liveMediaIdFrom(bleuStation)

    fun browsingPathSoloItem(id: String): String {
        return "/" + BROWSING_PATH_SOLO_DIFFUSION + id + "/"
    }

    fun browsingPathLive(bleuStation: BleuStation) =  "/" + BROWSING_PATH_LIVE + bleuStation.reqStation.id + "/"

    /**
     * Strips .aod first, then .live, so an id ending in either loses it, and one ending in
     * .live.aod loses both.
     */
    fun removeSuffix(mediaId: String) =
            mediaId
                    .removeSuffix(MEDIA_ID_AOD_SUFFIX)
                    .removeSuffix(MEDIA_ID_LIVE_SUFFIX)
}
