/*
 * Blocking pass-through to ActualityDomain for the next replay items, selected by a nullable id.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.exception.DataException
import javax.inject.Inject

class GetReplayNextActualitiesUseCase @Inject constructor(
    private val actualityDomain: ActualityDomain
) {

    @Throws(CruiserException::class, DataException::class)
    fun exec(id: String?): List<DiffusionDto> = actualityDomain.getReplayNextActualities(id)
}
