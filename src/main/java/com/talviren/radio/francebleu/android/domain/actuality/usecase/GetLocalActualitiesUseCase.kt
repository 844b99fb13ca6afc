/*
 * Requests local actualities from the actuality domain as a Single, always with the same fixed
 * page size.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import io.reactivex.Single
import javax.inject.Inject

class GetLocalActualitiesUseCase @Inject constructor(private val actualityDomain: ActualityDomain) {
    /**
     * Sent on every call, so changing it changes how many local items one request asks for.
     */
    private val pageLimit = 20

    fun exec(): Single<List<ActualityDto>> {
        return actualityDomain.getLocalActualities(pageLimit)
    }
}
