/*
 * Hands a player error type string to the analytic repository unchanged.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository

class TrackPlayerErrorUseCase(
    private val analyticRepository: AnalyticRepository,
) {
    fun exec(errorType: String) {
        analyticRepository.trackPlayerError(errorType)
    }
}
