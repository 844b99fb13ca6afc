/*
 * Sends the current station's details to the analytic repository, and returns without tracking
 * when the station repository yields null.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository

class InitTrackingUseCase(
    private val analyticRepository: AnalyticRepository,
    private val stationRepository: StationRepository
) {

    /**
     * Tracks the current station details, if any.
     */
    fun exec() {
        val stationDetails = stationRepository.currentStationDetails() ?: return
        analyticRepository.trackStationId(stationDetails)
    }
}
