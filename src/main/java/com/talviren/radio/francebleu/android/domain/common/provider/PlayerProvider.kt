/*
 * Defines the playback contract the domain relies on: connecting and disconnecting the player,
 * play and pause, toggling on-demand audio or an embed for a station, starting and updating live
 * playback, and seeking. It also converts between item ids and media ids through aodMediaIdFrom,
 * liveMediaIdFrom and getStationId. Callers can ask for the current media id and the playing
 * state, both overall and for a given station.
 */
package com.talviren.radio.francebleu.android.domain.common.provider

import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.embed.model.AudioEmbed
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

interface PlayerProvider {
    fun connect()
    fun disconnect()
    fun play()
    fun pause()
    fun toggle(audio: Audio, station: StationDetails)
    /**
     * This overload also receives the list of audios that goes with the toggled item.
     */
    fun toggle(audio: Audio, station: StationDetails, sequence: List<Audio>)
    fun toggle(audioEmbed: AudioEmbed, station: StationDetails)
    fun currentMediaId(): String
    fun isPlaying(): Boolean
    fun isPlayingStationId(stationId: String): Boolean
    fun playLive(station: StationDetails, playableItemId: String)
    fun updateLiveItem(
        audioEmbedId: String,
        station: StationDetails,
        onAirStation: LiveStation.FranceBleu
    )

    /**
     * The return type is nullable, so callers must handle a media id from which no station id is
     * found.
     */
    fun getStationId(itemMediaId: String): String?
    fun aodMediaIdFrom(audioId: String):String
    fun liveMediaIdFrom(id: String):String
    fun seekToPosition(position: Long)
}
