/*
 * Builds StationDetails from the bundled asset list and the network feed. Lookup by id reads
 * assets only, while the full list and the stream url each send a fresh network request and so can
 * throw its ConnectionException or DataException.
 */
package com.talviren.radio.francebleu.android.data.station.datastore

import com.talviren.radio.francebleu.android.data.station.datasource.AssetsStationDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.PapiStationDatasource
import com.talviren.radio.francebleu.android.data.station.mapper.LocalStationMapper
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

class StationsDatastore(
    private val assetsStationDatasource: AssetsStationDatasource,
    private val papiStationDatasource: PapiStationDatasource,
    private val localStationMapper: LocalStationMapper,
    private val radioStationMapper: RadioStationMapper,
) {

    fun findStationById(radioStation: FranceBleuStation): StationDetails {
        return localStationMapper.toStationDetails(
            input = assetsStationDatasource.findStationById(radioStation)
        )
    }

    fun stations(): List<StationDetails> {
        // Assets are parsed before the request, so a network failure discards that work.
        val localStations = assetsStationDatasource.stations
        val networkStations = papiStationDatasource.requestStations()
        return radioStationMapper.map(
            external = networkStations,
            localStations = localStations
        )
    }

    fun stationStreamUrl(radioStation: FranceBleuStation): String? {
        // Yields null when the feed has no station list, no matching id, or no stream url.
        return papiStationDatasource.requestStations()
            .stations
            ?.firstOrNull { it.id == radioStation.id }
            ?.audioLiveStream
            ?.url
    }
}
