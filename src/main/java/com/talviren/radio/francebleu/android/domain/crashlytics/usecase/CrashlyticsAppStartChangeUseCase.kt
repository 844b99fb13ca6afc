/*
 * Each starter method passes one fixed AppStartType to the repository's updateStartType, for
 * example startWithAlarm sends ALARM. The use case holds only the repository reference, so the
 * calls can come in any order.
 */
package com.talviren.radio.francebleu.android.domain.crashlytics.usecase

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.model.AppStartType

class CrashlyticsAppStartChangeUseCase(private val crashlyticsRepository: CrashlyticsRepository) {

    fun startNormally() = exec(AppStartType.SIMPLE)
    fun startByDeeplink() = exec(AppStartType.DEEPLINK)
    fun startByAppLink() = exec(AppStartType.APP_LINK)
    fun startWithWelcome() = exec(AppStartType.WELCOME)
    fun startWithBoarding() = exec(AppStartType.BOARDING)
    fun startWithAlarm() = exec(AppStartType.ALARM)

    /**
     * Single path that all six starter methods go through.
     */
    private fun exec(type: AppStartType) = crashlyticsRepository.updateStartType(type)
}
