/*
 * Converts the proximity API antenna response into domain Antenna objects. Each entry that lacks
 * an id, a name or a stream that LiveStreamMapper can build is dropped and logged.
 */
package com.talviren.radio.francebleu.android.data.antenna.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.response.live.FranceTelevisionResponse
import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.data.live.mapper.LiveStreamMapper
import com.talviren.radio.francebleu.android.domain.antenna.model.Antenna
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class AntennaMapper(
    private val liveStreamMapper: LiveStreamMapper,
    private val timberProvider: TimberProvider
) {

    fun map(input: FranceTelevisionResponse): List<Antenna> {
        // A null antennas list yields an empty list. mapNotNull removes the skipped entries, so
        // five antennas with two incomplete give three results.
        return input.antennas?.mapNotNull { antenna ->
            if (antenna.id == null || antenna.name == null) {
                timberProvider.e(RequireFieldNullException("Antenna field null : $this"))
                null
            } else {
                // Runs only when id and name are both present. A null stream from the mapper also
                // drops the antenna.
                val stream = liveStreamMapper.mapFromAntenna(antenna)
                if (stream == null) {
                    timberProvider.e(RequireFieldNullException("Antenna stream field null : $this"))
                    null
                } else {
                    Antenna(
                        id = antenna.id,
                        title = antenna.name,
                        stream = stream
                    )
                }
            }
        } ?: emptyList()
    }
}
