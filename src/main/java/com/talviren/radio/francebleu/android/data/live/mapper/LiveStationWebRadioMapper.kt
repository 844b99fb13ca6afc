/*
 * Converts web-radio data into LiveStation.WebRadio from two sources with different failure
 * policies. A WebRadioDetailsResponse missing its id, channel or audio URL throws
 * RequireFieldNullException. A StationEntity missing any of them is logged through TimberProvider
 * and yields null, so list mapping can skip it. Both overloads share the same field mapping,
 * including times converted from seconds to milliseconds with 0 for missing values.
 */
package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.StationEntity
import com.talviren.radio.francebleu.android.data.access.proximity.response.live.WebRadioDetailsResponse
import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds

class LiveStationWebRadioMapper(private val timberProvider: TimberProvider) {
    @Throws(RequireFieldNullException::class)
    fun map(
        response: WebRadioDetailsResponse,
    ): LiveStation.WebRadio {
        val id = response.id
        val channel = response.channel
        // Checking the local vals lets Kotlin smart-cast id and channel to non-null for the
        // constructor below.
        if (id == null || channel == null) {
            throw RequireFieldNullException(
                "WebRadioDetailsResponse field null : $this",
            )
        }
        // The audio URL is checked after id and channel, so a response missing several fields
        // reports only the first failing check.
        val url = response.audioLiveStream?.url
            ?: throw RequireFieldNullException(
                "WebRadioDetailsResponse audio url field null : $this",
            )

        // The cover is passed through as is here, whereas the StationEntity overload converts it
        // with toCover.
        return LiveStation.WebRadio(
            id = id,
            // images
            cover = response.cover,
            // textual information
            channel = channel,
            title = response.firstLine,
            subtitle = response.secondLine,
            startMs = response.startTime?.fromSecondsToMilliSeconds() ?: 0,
            endMs = response.endTime?.fromSecondsToMilliSeconds() ?: 0,
            // stream
            audioLink = url,
        )
    }

    /**
     * Checks run in the order id, channel, audio URL. The first missing field is logged and ends
     * the mapping, so at most one error is logged per entity.
     */
    fun map(
        stationEntity: StationEntity,
    ): LiveStation.WebRadio? {
        val id = stationEntity.id
        if (id == null) {
            timberProvider.e(
                RequireFieldNullException("StationEntity id field null : $this"),
            )
            return null
        }
        val channel = stationEntity.channel
        if (channel == null) {
            timberProvider.e(
                RequireFieldNullException("StationEntity channel field null : $this"),
            )
            return null
        }
        val url = stationEntity.audioLiveStream?.url
        if (url == null) {
            timberProvider.e(
                RequireFieldNullException("StationEntity audio url field null : $this"),
            )
            return null
        }
        // Only the title, subtitle, cover and times may be absent; the three required fields are
        // already non-null here.
        return LiveStation.WebRadio(
            id = id,
            // images
            cover = stationEntity.cover?.toCover(),
            // textual information
            channel = channel,
            title = stationEntity.firstLine,
            subtitle = stationEntity.secondLine,
            startMs = stationEntity.startTime?.fromSecondsToMilliSeconds() ?: 0,
            endMs = stationEntity.endTime?.fromSecondsToMilliSeconds() ?: 0,
            // stream
            audioLink = url,
        )
    }
}
