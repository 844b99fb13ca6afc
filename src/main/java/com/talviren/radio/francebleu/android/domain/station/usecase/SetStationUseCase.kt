/*
 * Switches the selected station. The id overload finds a station in the repository list, then
 * hands it to the station overload. That overload toggles live playback if the player is playing,
 * stores the station in the domain, tracks it for analytics and notifies crash reporting.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase
import com.talviren.radio.francebleu.android.domain.station.StationDomain
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import javax.inject.Inject

class SetStationUseCase @Inject constructor(
    private val stationRepository: StationRepository,
    private val stationDomain: StationDomain,
    private val analyticDomain: AnalyticDomain,
    private val playerIsPlayingUseCase: PlayerIsPlayingUseCase,
    private val playerToggleLiveUseCase: PlayerToggleLiveUseCase,
    private val crashlyticsRepository: CrashlyticsRepository
) {

    fun exec(stationId: String) {
        // The first station whose request-station id matches wins; an unknown id does nothing at
        // all.
        val station = stationRepository.getStations().firstOrNull { it.getReqStation().id == stationId }
        if (station != null) exec(station)
    }

    fun exec(station: BleuStation) {
        // Live playback is toggled only while playing, so an idle player is left untouched before
        // the station changes.
        if (playerIsPlayingUseCase.exec()) {
            playerToggleLiveUseCase.exec()
        }
        // The domain stores only the request-station form, while analytics receives the whole
        // BleuStation.
        stationDomain.setStation(station.getReqStation())
        analyticDomain.trackStationId(station)
        crashlyticsRepository.notifyRadioStationChange()
    }
}
