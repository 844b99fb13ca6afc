/*
 * Exposes the TV stations loaded by the datastore as domain DTOs and keeps the chosen station's id
 * in preferences. Every lookup goes through getLocalTvStation, so get, selected and select agree
 * on which ids exist. selected returns null when no id is stored or the stored id no longer
 * matches a station.
 */
package com.talviren.radio.francebleu.android.data.tvstations

import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore
import com.talviren.radio.francebleu.android.data.tvstations.datastore.TvStationDatastore
import com.talviren.radio.francebleu.android.data.tvstations.mapper.toTvStationDto
import com.talviren.radio.francebleu.android.data.tvstations.model.TvStationEntity
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.tvstations.TvStationRepository
import com.talviren.radio.francebleu.android.domain.tvstations.model.TvStationDto

class TvStationRepositoryImpl(
    private val tvStationDatastore: TvStationDatastore,
    private val preferencesDatastore: PreferencesDatastore
) : TvStationRepository {

    override fun all() = tvStationDatastore.tvStations.toTvStationDto()

    override fun get(id: String) = getLocalTvStation(id)?.toTvStationDto()

    override fun selected(): TvStationDto? =
        preferencesDatastore.tvStationId?.let { tvStationId ->
            getLocalTvStation(tvStationId)?.toTvStationDto()
        }

    override fun select(id: String) {
        // An unknown id throws DataException, so preferences are never given an id missing from
        // the list.
        val localTvStation = getLocalTvStation(id) ?: throw DataException("Tv station $id not found")

        preferencesDatastore.tvStationId = localTvStation.id
    }

    /**
     * This is a linear search that returns the first match, so with duplicate ids the later
     * entries are never reached.
     */
    private fun getLocalTvStation(id: String): TvStationEntity? = tvStationDatastore.tvStations.firstOrNull {
        it.id == id
    }
}
