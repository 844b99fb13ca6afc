/*
 * Selects a TV station by id in the repository and then reports that same id to analytics.
 */
package com.talviren.radio.francebleu.android.domain.tvstations.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain
import com.talviren.radio.francebleu.android.domain.tvstations.TvStationRepository

import javax.inject.Inject

class TvStationSelectionUseCase @Inject constructor(
    private val analyticDomain: AnalyticDomain,
    private val tvStationRepository: TvStationRepository) {

    fun exec(tvStationId: String) {
        // Storing comes first, so if select throws, the id is never tracked.
        tvStationRepository.select(tvStationId)
        analyticDomain.trackTvStationId(tvStationId)
    }
}
