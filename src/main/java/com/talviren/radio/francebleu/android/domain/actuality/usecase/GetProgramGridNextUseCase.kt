/*
 * Forwards a request for the next program grid steps to ActualityDomain and returns its list as
 * is. The id may be null.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import javax.inject.Inject

class GetProgramGridNextUseCase @Inject constructor(
    private val actualityDomain: ActualityDomain
) {

    fun exec(id: String?): List<StepDto> = actualityDomain.getProgramGridNextActualities(id)
}
