package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.StationEntity
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds

internal class FranceBleuLiveMapper(
    private val liveStreamMapper: LiveStreamMapper,
    private val contactMapper: PageReactMapper,
) {
    /**
     * Start and end times arrive in seconds and become milliseconds; a missing time becomes 0, not
     * null. The stream chosen by LiveStreamMapper is stored as the video stream.
     */
    fun mapFranceBleuLiveStation(
        input: StationEntity,
        radioStation: RadioStation
    ): LiveStation.FranceBleu {
        return LiveStation.FranceBleu(
            id = input.id,
            radioStation = radioStation,
            // images
            cover = input.cover?.toCover(),
            // live textual info
            contact = contactMapper.mapContact(input.pageReact),
            firstLine = input.firstLine,
            secondLine = input.secondLine,
            startTimeInMs = input.startTime?.fromSecondsToMilliSeconds() ?: 0,
            endTimeInMs = input.endTime?.fromSecondsToMilliSeconds() ?: 0,
            // streams
            audioLiveStream = input.audioLiveStream?.url,
            videoLiveStream = liveStreamMapper.mapFromStation(input),
            channel = input.channel,
        )
    }
}
