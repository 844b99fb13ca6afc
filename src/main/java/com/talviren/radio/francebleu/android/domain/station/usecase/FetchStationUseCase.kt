/*
 * Exposes the repository's single-station lookup as an injectable use case, returning its
 * DtoResult exactly as received, with no mapping, caching or error handling added here.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase

import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import javax.inject.Inject

class FetchStationUseCase @Inject constructor(
    private val stationRepository: StationRepository
) {
    fun execute(): DtoResult<BleuStation> {
        return stationRepository.getStation()
    }
}
