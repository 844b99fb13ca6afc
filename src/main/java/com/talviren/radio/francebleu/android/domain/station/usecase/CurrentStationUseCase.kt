/*
 * Gives callers the selected station through invoke, passing on the repository's result unchanged,
 * including null when it has none.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase

import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class CurrentStationUseCase(
    private val stationRepository: StationRepository,
) {

    operator fun invoke(): RadioStation? {
        return stationRepository.currentStation()
    }
}
