/*
 * Requests the following local actualities as a Single with no arguments. It relies on the domain
 * for any position kept from earlier requests.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import io.reactivex.Single
import javax.inject.Inject

class GetLocalNextActualitiesUseCase @Inject constructor(private val actualityDomain: ActualityDomain) {

    fun exec(): Single<List<ActualityDto>> {
        return actualityDomain.getLocalNextActualities()
    }
}
