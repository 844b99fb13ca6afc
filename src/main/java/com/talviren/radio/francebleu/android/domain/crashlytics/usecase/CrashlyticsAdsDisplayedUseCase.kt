/*
 * Forwards exec straight to the repository's notifyAdsDisplayed, holding no state of its own.
 */
package com.talviren.radio.francebleu.android.domain.crashlytics.usecase

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository

class CrashlyticsAdsDisplayedUseCase(private val crashlyticsRepository: CrashlyticsRepository) {

    fun exec() = crashlyticsRepository.notifyAdsDisplayed()
}
