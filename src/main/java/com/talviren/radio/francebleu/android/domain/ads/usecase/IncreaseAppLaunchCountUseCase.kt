/*
 * Increments the stored app launch count, then notifies the Crashlytics repository of the change.
 */
package com.talviren.radio.francebleu.android.domain.ads.usecase

import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository

/**
 * Increase the current count of app launchs.
 *
 */
class IncreaseAppLaunchCountUseCase(
    private val appLaunchRepository: AppLaunchRepository,
    private val crashlyticsRepository: CrashlyticsRepository
) {
    fun exec() {
        val currentAppLaunchCount = appLaunchRepository.appLaunchCount
        // Each call adds one; the ads use case requires a count above 1, so ads need at least two
        // recorded launches.
        appLaunchRepository.appLaunchCount = currentAppLaunchCount + 1L
        crashlyticsRepository.notifyAppLaunchCountChanged()
    }
}
