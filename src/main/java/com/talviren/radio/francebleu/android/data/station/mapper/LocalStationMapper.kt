/*
 * Builds a domain StationDetails from a stored LocalStationEntity. It looks up the entity's
 * station id with RadioStationMapper.fromId, then converts the match with toRadioStation. The
 * title, department code and site id are copied as they are, and the city names are joined into
 * one string.
 */
package com.talviren.radio.francebleu.android.data.station.mapper

import com.talviren.radio.francebleu.android.data.station.model.LocalStationEntity
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

class LocalStationMapper(
    private val radioStationMapper: RadioStationMapper
) {
    fun toStationDetails(input: LocalStationEntity): StationDetails {
        // An unknown stationId stops the conversion with a DataException instead of producing a
        // partial result.
        val radioStation = radioStationMapper.fromId(input.stationId)
            ?: throw DataException("Station not manageable")

        return StationDetails(
            id = radioStation.id,
            radioStation = radioStationMapper.toRadioStation(radioStation),
            title = input.title,
            cities = input.citiesNames.joinToString(),
            departmentCode = input.departmentCode,
            atSiteId = input.atSiteId
        )
    }
}
