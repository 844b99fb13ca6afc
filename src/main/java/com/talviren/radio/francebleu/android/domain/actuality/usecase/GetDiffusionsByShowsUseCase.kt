/*
 * Suspending wrapper that fetches diffusions for a set of shows on a station, one page at a time
 * through limit and offset. Every argument goes unchanged to the actuality domain.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.exception.DataException
import javax.inject.Inject

class GetDiffusionsByShowsUseCase @Inject constructor(
    private val actualityDomain: ActualityDomain
) {
    @Throws(CruiserException::class, DataException::class)
    suspend fun exec(
        station: ReqStation?,
        showIds: List<String>?,
        limit: Int,
        offset: Int
    ): List<DiffusionDto> {
        return actualityDomain.getDiffusionsByShows(station, showIds, limit, offset)
    }
}
