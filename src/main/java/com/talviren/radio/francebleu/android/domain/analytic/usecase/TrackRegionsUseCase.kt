/*
 * Sends the ids of the currently selected regions to analytics. It reads the selection through
 * GetListOfSelectedRegionsUseCase, keeps each region's id in list order and passes the list to
 * trackRegions.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain
import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfSelectedRegionsUseCase
import javax.inject.Inject

class TrackRegionsUseCase @Inject constructor(
    private val analyticDomain: AnalyticDomain,
    private val getListOfSelectedRegionsUseCase: GetListOfSelectedRegionsUseCase,
) {

    fun exec() {
        // With no regions selected, an empty list is still sent.
        analyticDomain.trackRegions(getListOfSelectedRegionsUseCase.exec().map { it.id })
    }
}
