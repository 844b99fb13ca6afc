/*
 * Serves station queries for the domain layer by converting between domain RadioStation values and
 * FranceBleuStation entries through the mapper and handing storage to two stores. The chosen
 * station is kept by CurrentStationDatasource, while details, the full list and live stream urls
 * come from StationsDatastore. Errors surface either as a thrown DataException or as a failed
 * Result, depending on the method.
 */
package com.talviren.radio.francebleu.android.data.station

import com.talviren.radio.francebleu.android.data.station.datasource.CurrentStationDatasource
import com.talviren.radio.francebleu.android.data.station.datastore.StationsDatastore
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.domain.station.model.StationMetadata

class StationRepositoryImpl(
    private val stationsDatastore: StationsDatastore,
    private val currentStationDatastore: CurrentStationDatasource,
    private val radioStationMapper: RadioStationMapper
) : StationRepository {

    override fun currentStation(): RadioStation? {
        // Returns null both when nothing was chosen and when the saved id matches no known
        // station.
        return currentStationDatastore.getSelectedStation()?.let(radioStationMapper::toRadioStation)
    }

    override fun currentStationDetails(): StationDetails? {
        // Details are read from the bundled asset file only, so no network call happens here.
        return currentStationDatastore.getSelectedStation()?.let(stationsDatastore::findStationById)
    }

    override fun changeCurrentStation(radioStation: RadioStation) {
        val station: FranceBleuStation = radioStationMapper.mapToFranceBleu(radioStation)
        currentStationDatastore.setSelectedStation(station)
    }

    override fun stationById(radioStation: RadioStation): StationDetails {
        val station: FranceBleuStation = radioStationMapper.mapToFranceBleu(radioStation)
        return stationsDatastore.findStationById(station)
    }

    override fun stationById(stationId: String): StationDetails {
        // An unknown id throws DataException, as the repository promises details.
        val station = radioStationMapper.fromId(stationId) ?: throw DataException("Station not manageable")
        return stationsDatastore.findStationById(station)
    }

    override fun stations(): List<StationDetails> {
        return stationsDatastore.stations()
    }

    override fun stationLiveUrl(radioStation: RadioStation): Result<StationMetadata?> {
        val station: FranceBleuStation = radioStationMapper.mapToFranceBleu(radioStation)
        // A missing stream url becomes a failed Result, but network and HTTP errors raised by the
        // datastore still propagate as exceptions.
        return stationsDatastore.stationStreamUrl(station)
            ?.let { Result.success(StationMetadata(liveStreamUrl = it)) }
            ?: Result.failure(DataException("Live url is null"))
    }
}
