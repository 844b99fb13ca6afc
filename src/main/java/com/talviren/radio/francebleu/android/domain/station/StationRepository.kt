package com.talviren.radio.francebleu.android.domain.station

import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.domain.station.model.StationMetadata

/**
 * The Station repository defines each interface and action related to the
 * selected [RadioStation] by the user including:
 * - The selected station
 * - List of available stations
 * - The [StationDetails] of a [RadioStation]
 * - The live url of a radio station
 * */
interface StationRepository {

    /** The selected station */
    fun currentStation(): RadioStation?

    /** The [StationDetails] of [currentStation] */
    fun currentStationDetails(): StationDetails?

    /** The available [StationDetails] */
    fun stations(): List<StationDetails>

    /** The [StationDetails] of a [station] */
    fun stationById(station: RadioStation): StationDetails

    /** The [StationDetails] of a [stationId] */
    fun stationById(stationId: String): StationDetails

    /** Change station by updating [currentStation] */
    fun changeCurrentStation(station: RadioStation)

    /** The live url of a [station] */
    fun stationLiveUrl(station: RadioStation): Result<StationMetadata?>
}
