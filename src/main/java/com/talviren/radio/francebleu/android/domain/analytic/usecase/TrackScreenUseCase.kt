/*
 * Forwards a screen view to the analytic repository as given, adding no filtering or
 * deduplication, so every call reaches the repository.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

/**
 * Used to track screen view
 */
class TrackScreenUseCase(private val analyticRepository: AnalyticRepository) {
    fun exec(trackingScreen: TrackingScreen) {
        analyticRepository.trackScreen(trackingScreen)
    }
}
