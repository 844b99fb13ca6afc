/*
 * Loads replay items from ActualityDomain either as an Rx Single of ActualityDto or through a
 * blocking call that returns DiffusionDto.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.exception.DataException
import io.reactivex.Single
import javax.inject.Inject

class GetReplayActualitiesUseCase @Inject constructor(
    private val actualityDomain: ActualityDomain
) {

    /**
     * Page size of 20, used by both calls when no limit is given.
     */
    private val defaultPageLimit = 20
    fun exec(id: String?, limit: Int = defaultPageLimit): Single<List<ActualityDto>> =
        actualityDomain.getReplayActualities(id, limit)

    /**
     * useCache has no default, so a caller keeping the default limit must pass useCache by name.
     */
    @Throws(CruiserException::class, DataException::class)
    fun execNoRx(
        id: String?,
        limit: Int = defaultPageLimit,
        useCache: Boolean
    ): List<DiffusionDto> =

        actualityDomain.getReplayActualitiesNoRx(id, limit, useCache)
}
