/*
 * An invokable wrapper: callers write trackEventUseCase(event), and the event goes unchanged to
 * the analytic repository.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent

/**
 * Used to track event
 */
class TrackEventUseCase(private val analyticRepository: AnalyticRepository) {
    operator fun invoke(event: TrackingEvent) {
        analyticRepository.trackEvent(event)
    }
}
