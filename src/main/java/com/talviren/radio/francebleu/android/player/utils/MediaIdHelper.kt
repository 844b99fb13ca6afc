/*
 * Builds and parses the player's media ids and browsing paths. A diffusion id gets the aod suffix
 * and a station id gets the live suffix. Playable ids join a fixed rfplayer URI prefix, a browsing
 * path segment and a suffixed media id. The parsing functions strip those suffixes again.
 */
package com.talviren.radio.francebleu.android.player.utils

/**
 * Provide helper functions needed in the player side.
 */
object MediaIdHelper {

    private const val BROWSING_PATH_LIVE = "live"
    private const val BROWSING_PATH_SOLO_DIFFUSION = "solo_diffusion"
    private const val MEDIA_ID_AOD_SUFFIX = ".aod"
    private const val MEDIA_ID_LIVE_SUFFIX = ".live"

    fun aodMediaIdFrom(diffusionId: String): String = diffusionId + MEDIA_ID_AOD_SUFFIX
    fun liveMediaIdFrom(radioStationId: String): String = radioStationId + MEDIA_ID_LIVE_SUFFIX

    fun getDiffusionIdFromMediaId(mediaId: String): String =
        mediaId.removeSuffix(MEDIA_ID_AOD_SUFFIX)

    fun getLiveIdFromMediaId(mediaId: String): String = mediaId.removeSuffix(MEDIA_ID_LIVE_SUFFIX)

    fun getMediaIdFromLiveId(liveId: String): String = liveId + MEDIA_ID_LIVE_SUFFIX

    fun diffPlayableIdFrom(idDiff: String, playableItemMediaId: String): String =
        "rfplayer://player.tree.rf/" +
                "${browsingPathSoloItem(idDiff)}${aodMediaIdFrom(playableItemMediaId)}"

    fun livePlayableIdFrom(radioStationId: String): String =
        "rfplayer://player.tree.rf/" +
                "${browsingPathLive(radioStationId)}${liveMediaIdFrom(radioStationId)}"

    /**
     * No separator is put between the constant and the id, so "7" becomes "/solo_diffusion7/".
     */
    fun browsingPathSoloItem(id: String): String = "/$BROWSING_PATH_SOLO_DIFFUSION$id/"

    fun browsingPathLive(radioStationId: String): String =
        "/$BROWSING_PATH_LIVE$radioStationId/"

    // Cleans up the MediaId by removing every unnecessary suffix added to the mediaId for internal usages
    fun removeSuffix(mediaId: String) =
        mediaId.removeSuffix(MEDIA_ID_AOD_SUFFIX).removeSuffix(MEDIA_ID_LIVE_SUFFIX)

    /**
     * Only the suffix is checked, so an id that was never suffixed counts as not live.
     */
    fun isLive(mediaId: String) = mediaId.endsWith(MEDIA_ID_LIVE_SUFFIX)
}
