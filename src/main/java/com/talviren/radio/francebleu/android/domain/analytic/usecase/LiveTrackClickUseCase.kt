/*
 * Reports a click together with the current station, converting the Click through toTrackingClick
 * before passing it to AnalyticDomain.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain
import com.talviren.radio.francebleu.android.domain.analytic.mapper.toTrackingClick
import com.talviren.radio.francebleu.android.domain.analytic.model.Click
import com.talviren.radio.francebleu.android.domain.station.StationDomain

import javax.inject.Inject

class LiveTrackClickUseCase @Inject constructor(
    private val analyticDomain: AnalyticDomain,
    private val stationDomain: StationDomain,
) {

    fun exec(click: Click) {
        // When no station is available, the click is dropped without being tracked.
        val bleuStation = stationDomain.getBleuStationCoroutines() ?: return
        analyticDomain.trackClick(click.toTrackingClick(bleuStation))
    }
}
