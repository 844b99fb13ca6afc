/*
 * Fetches program grid steps between two dates from ActualityDomain, passes the dates and the
 * nullable id through unchanged, and returns the domain's list directly.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import java.util.Date
import javax.inject.Inject

class GetProgramGridUseCase @Inject constructor(
    private val actualityDomain: ActualityDomain
) {

    fun exec(startDate: Date, endDate: Date, id: String?): List<StepDto> =
        actualityDomain.getProgramGridActualities(startDate, endDate, id)
}
