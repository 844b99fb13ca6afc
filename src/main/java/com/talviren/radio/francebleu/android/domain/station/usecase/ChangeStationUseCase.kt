/*
 * Switches the selected station. It stops live playback first, then stores the new station, then
 * reports the station's details to analytics and notifies crash reporting of the change.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class ChangeStationUseCase (
    private val stationRepository: StationRepository,
    private val analyticRepository: AnalyticRepository,
    private val playerLiveUseCase: PlayerLiveUseCase,
    private val crashlyticsRepository: CrashlyticsRepository,
) {

    fun exec(station: RadioStation) {
        playerLiveUseCase.stop()
        stationRepository.changeCurrentStation(station)
        // Details are looked up after the change, from the same station argument. If the lookup
        // throws, the crash reporting notification below never runs.
        analyticRepository.trackStationId(stationRepository.stationById(station))
        crashlyticsRepository.notifyRadioStationChange()
    }
}
