/*
 * Exposes the repository's full station list as an injectable use case; exec returns that list
 * directly, with no filtering or sorting applied.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase

import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import javax.inject.Inject

class GetAllBleuStationsUseCase @Inject constructor(
    private val stationRepository: StationRepository
) {
    fun exec() : List<BleuStation> {
        return stationRepository.getStations()
    }
}
