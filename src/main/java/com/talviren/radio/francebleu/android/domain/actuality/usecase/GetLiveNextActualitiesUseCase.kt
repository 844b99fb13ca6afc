/*
 * Requests the next live actualities from the actuality domain as a Single. It takes no page or
 * cursor argument, which leaves any paging to the domain.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import io.reactivex.Single
import javax.inject.Inject

class GetLiveNextActualitiesUseCase @Inject constructor(private val actualityDomain: ActualityDomain) {

    fun exec(): Single<List<ActualityDto>> {
        return actualityDomain.getLiveNextActualities()
    }
}
