package com.talviren.radio.francebleu.android.domain.ads.usecase

import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository

/**
 * Indicates if the ads must be displayed.
 *
 */
class AdsMustBeDisplayedUseCase(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val deviceRepository: SettingsDeviceProvider,
    private val appLaunchRepository: AppLaunchRepository
) {
    companion object {
        /** The app launch count must exceed this value before displaying an ad. */
        private const val MINIMUM_APP_LAUNCH_COUNT = 1
    }

    fun exec(): Boolean {
        // All three must hold: advertising enabled remotely, no screen reader, and a count
        // strictly above 1, so counts 0 and 1 never show ads.
        return remoteConfigRepository.isAdvertisingEnabled() &&
            !deviceRepository.isScreenReaderEnabled() &&
            appLaunchRepository.appLaunchCount > MINIMUM_APP_LAUNCH_COUNT
    }
}
