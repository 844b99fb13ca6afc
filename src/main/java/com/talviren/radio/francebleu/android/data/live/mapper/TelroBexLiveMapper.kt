/*
 * Maps the franceTelevision StationEntity into a LiveStation.France3 whose title is required.
 * Without a firstLine the problem is logged and null is returned, which HomeLiveMetadataMapper
 * treats as no France 3 entry. Other fields, including channel and cover, are optional and copied
 * through, and the video link comes from LiveStreamMapper.
 */
package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.StationEntity
import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds

class TelroBexLiveMapper(
    private val liveStreamMapper: LiveStreamMapper,
    private val timberProvider: TimberProvider,
) {
    fun mapToFrance3LiveStation(input: StationEntity): LiveStation.France3? {
        val firstLine = input.firstLine
        // Logging instead of throwing keeps one bad entry from failing the whole home mapping.
        if (firstLine == null) {
            timberProvider.e(
                RequireFieldNullException("StationEntity firstLine field null : $this"),
            )
            return null
        }

        // Start and end times are converted from seconds to milliseconds, and a missing time
        // becomes 0. The video link may be null when the entity has neither a recognised stream
        // nor an external link.
        return LiveStation.France3(
            // images
            cover = input.cover?.toCover(),
            // textual information
            title = firstLine,
            subtitle = input.secondLine,
            startMs = input.startTime?.fromSecondsToMilliSeconds() ?: 0,
            endMs = input.endTime?.fromSecondsToMilliSeconds() ?: 0,
            // stream
            videoLink = liveStreamMapper.mapFromStation(input),
            channel = input.channel,
        )
    }
}
