/*
 * Exposes the screen reader state through exec and delegates directly to SettingsDeviceProvider
 * without caching or changing the result.
 */
package com.talviren.radio.francebleu.android.domain.common.provider.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider

class ScreenReaderEnabledUseCase(private val settingsDeviceProvider : SettingsDeviceProvider) {
    fun exec():Boolean{
       return settingsDeviceProvider.isScreenReaderEnabled()
    }
}
