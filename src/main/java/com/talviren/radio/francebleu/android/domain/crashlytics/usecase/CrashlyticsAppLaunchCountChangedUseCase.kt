/*
 * Single-action use case that asks the crash-reporting repository to record that the app launch
 * count changed.
 */
package com.talviren.radio.francebleu.android.domain.crashlytics.usecase

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import javax.inject.Inject

class CrashlyticsAppLaunchCountChangedUseCase @Inject constructor(
    private val crashlyticsRepository: CrashlyticsRepository
) {

    fun exec() {
        crashlyticsRepository.notifyAppLaunchCountChanged()
    }

}
