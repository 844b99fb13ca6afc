/*
 * Builds the FranceBleu live station model from a StationEntity. Contact info is delegated to
 * PageReactMapper and the video link to LiveStreamMapper, while text, cover, channel and audio URL
 * are copied directly.
 */
package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.StationEntity
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds

class FranceBleuLiveMapper(
    private val liveStreamMapper: LiveStreamMapper,
    private val contactMapper: PageReactMapper,
) {
    fun mapFranceBleuLiveStation(
        input: StationEntity,
        radioStation: RadioStation
    ): LiveStation.FranceBleu {
        // No field is validated here: a missing id, audio URL or channel passes through, unlike
        // the web-radio mapper, which rejects such entries. Start and end times are converted from
        // seconds to milliseconds, and a missing time becomes 0 rather than null.
        return LiveStation.FranceBleu(
            id = input.id,
            station = radioStation,
            // images
            cover = input.cover?.toCover(),
            // live textual info
            contact = contactMapper.mapContact(input.pageReact),
            title = input.firstLine,
            subtitle = input.secondLine,
            startMs = input.startTime?.fromSecondsToMilliSeconds() ?: 0,
            endMs = input.endTime?.fromSecondsToMilliSeconds() ?: 0,
            // streams
            audioLink = input.audioLiveStream?.url,
            videoLink = liveStreamMapper.mapFromStation(input),
            channel = input.channel,
        )
    }
}
