/*
 * Builds a replay for a station in three steps. The station is mapped to its France Bleu form,
 * that station's stored details are looked up, and the replay response is fetched from the data
 * source. The replay mapper then combines the details and the response into the result. A
 * DataException thrown by the data source reaches the caller unchanged.
 */
package com.talviren.radio.francebleu.android.data.replay

import com.talviren.radio.francebleu.android.data.replay.datasource.ReplayDataSource
import com.talviren.radio.francebleu.android.data.replay.mapper.ReplayMapper
import com.talviren.radio.francebleu.android.data.station.datastore.StationsDatastore
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.replay.ReplayRepository
import com.talviren.radio.francebleu.android.domain.replay.model.Replay
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class ReplayRepositoryImpl internal constructor(
    private val replayDataSource: ReplayDataSource,
    private val stationsDatastore: StationsDatastore,
    private val replayMapper: ReplayMapper,
    private val radioStationMapper: RadioStationMapper
) : ReplayRepository {
    @Throws(DataException::class)
    override suspend fun fetchReplay(
        station: RadioStation,
        shouldForceRefresh: Boolean,
        token: String
    ): Replay =
        with(replayMapper) {
            // The same mapped station is passed to both the datastore lookup and the fetch, so the
            // details and the response refer to one station.
            val favoriteStation = radioStationMapper.mapToFranceBleu(station)
            val stationDetails = stationsDatastore.findStationById(favoriteStation)
            val response = replayDataSource.fetchReplay(favoriteStation, shouldForceRefresh, token)
            toReplay(stationDetails, response)
        }
}
