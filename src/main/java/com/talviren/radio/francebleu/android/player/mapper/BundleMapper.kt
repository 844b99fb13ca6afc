/*
 * Builds player metadata for three kinds of playable content: replay audio, embedded audio
 * extracts and a station's live stream. Each kind first gets a HashMap of fixed string keys to
 * values. The matching public function then turns that map into an Android Bundle through
 * mapToBundle, and PlayableItemMapper attaches that Bundle as item extras. Station id, title and
 * atSiteId are written the same way for every kind, while the Type and AodType values from the
 * companion object tell the kinds apart.
 */
package com.talviren.radio.francebleu.android.player.mapper

import android.os.Bundle
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.embed.model.AudioEmbed
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

/**
 * Builds the player meta data attached to playable items.
 */
class BundleMapper {
    /**
     * Replay audio sets both MediaTitle and DiffusionTitle to audio.title and carries
     * audio.subtitle as ShowTitle; its AodType is Replay.
     */
    fun audioHashMap(audio: Audio, station: StationDetails): HashMap<String, Any?> = hashMapOf(
        PLAYER_META_DATA_TYPE to AOD,
        PLAYER_META_DATA_STATION_ID to station.id,
        PLAYER_META_DATA_STATION to station.title,
        PLAYER_META_DATA_AT_SITE_ID to station.atSiteId,
        PLAYER_META_DATA_MEDIA_TITLE to audio.title,
        PLAYER_META_DATA_SHOW_TITLE to audio.subtitle,
        PLAYER_META_DATA_DIFFUSION_ID to audio.id,
        PLAYER_META_DATA_DIFFUSION_TITLE to audio.title,
        PLAYER_META_DATA_AOD_TYPE to AOD_REPLAY
    )

    /**
     * The explicit null entries survive only in the returned map; once mapToBundle converts it,
     * they leave no key in the Bundle.
     */
    fun audioEmbedHashMap(audioEmbed: AudioEmbed, station: StationDetails): HashMap<String, Any?> = hashMapOf(
        PLAYER_META_DATA_STATION_ID to station.id,
        PLAYER_META_DATA_STATION to station.title,
        PLAYER_META_DATA_AT_SITE_ID to station.atSiteId,
        PLAYER_META_DATA_MEDIA_TITLE to audioEmbed.title,
        PLAYER_META_DATA_START_TIME to audioEmbed.duration,
        PLAYER_META_DATA_TYPE to AOD,
        PLAYER_META_DATA_SHOW_TITLE to null,
        PLAYER_META_DATA_SHOW_ID to null,
        PLAYER_META_DATA_DIFFUSION_ID to null,
        PLAYER_META_DATA_DIFFUSION_TITLE to null,
        PLAYER_META_DATA_THEME to null,
        PLAYER_META_DATA_SUBTHEME to null,
        PLAYER_META_DATA_AOD_TYPE to AOD_EXTRACT,
        PLAYER_META_DATA_BUSINESS to null,
    )

    /**
     * With a null bleu the media title is null and so absent from the Bundle, while StartTime
     * falls back to 0L and is always present.
     */
    fun liveStationFranceBleuHashMap(
        bleu: LiveStation.FranceBleu?,
        station: StationDetails
    ): HashMap<String, Any?> = hashMapOf(
        PLAYER_META_DATA_TYPE to LIVE,
        PLAYER_META_DATA_STATION_ID to station.id,
        PLAYER_META_DATA_STATION to station.title,
        PLAYER_META_DATA_AT_SITE_ID to station.atSiteId,
        PLAYER_META_DATA_MEDIA_TITLE to bleu?.title,
        PLAYER_META_DATA_START_TIME to (bleu?.startMs ?: 0L)
    )

    fun audio(audio: Audio, station: StationDetails) = mapToBundle(
        audioHashMap(
            audio,
            station
        )
    )

    fun audioEmbed(audioEmbed: AudioEmbed, station: StationDetails) = mapToBundle(
        audioEmbedHashMap(
            audioEmbed,
            station
        )
    )

    fun liveStationFranceBleu(
        bleu: LiveStation.FranceBleu?,
        station: StationDetails
    ) = mapToBundle(
        liveStationFranceBleuHashMap(
            bleu,
            station
        )
    )

    /**
     * Copies only String and Long values into the Bundle; nulls and values of any other type are
     * left out without error, so a reader must treat a missing key as either unset or of another
     * type.
     */
    private fun mapToBundle(map: HashMap<String, Any?>) = Bundle().apply {
        for ((key, value) in map) {
            when (value) {
                is String -> putString(key, value)
                is Long -> putLong(key, value)
            }
        }
    }

    /**
     * The Type and AodType values come first, then the keys used in both the maps and the Bundles.
     */
    companion object {
        const val AOD_REPLAY = "Replay"
        const val AOD_EXTRACT = "Extract"
        const val AOD = "AOD"
        const val LIVE = "LIVE"

        const val PLAYER_META_DATA_TYPE = "Type"
        const val PLAYER_META_DATA_STATION_ID = "StationId"
        const val PLAYER_META_DATA_STATION = "Station"
        const val PLAYER_META_DATA_AT_SITE_ID = "atSiteId"
        const val PLAYER_META_DATA_MEDIA_TITLE = "MediaTitle"
        const val PLAYER_META_DATA_SHOW_TITLE = "ShowTitle"
        const val PLAYER_META_DATA_SHOW_ID = "ShowId"
        const val PLAYER_META_DATA_DIFFUSION_ID = "DiffusionId"
        const val PLAYER_META_DATA_DIFFUSION_TITLE = "DiffusionTitle"
        const val PLAYER_META_DATA_THEME = "Theme"
        const val PLAYER_META_DATA_SUBTHEME = "Subtheme"
        const val PLAYER_META_DATA_AOD_TYPE = "AodType"
        const val PLAYER_META_DATA_START_TIME = "StartTime"
        const val PLAYER_META_DATA_BUSINESS = "BusinessReference"
    }
}
