/*
 * Records the push notification opt-in choice, true or false, by passing it unchanged to the
 * analytic repository.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository

class TrackPushNotificationOptInUseCase(
    private val analyticRepository: AnalyticRepository,
) {
    fun exec(optIn: Boolean) {
        analyticRepository.trackPushNotificationOptIn(optIn)
    }
}
