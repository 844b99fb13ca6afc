/*
 * Reads all stations from the repository and wraps the outcome in a Result, so an exception
 * becomes a failure value instead of propagating.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase

import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

class ListStationsUseCase(
    private val stationRepository: StationRepository,
) {

    operator fun invoke(): Result<List<StationDetails>> {
        return runCatching {
            stationRepository.stations()
        }
    }
}
