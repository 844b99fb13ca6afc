/*
 * Changes the display theme in two steps: the given theme is first applied through
 * settingsDeviceProvider, then saved through sharedPreferencesProvider.
 */
package com.talviren.radio.francebleu.android.domain.settings.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme

class SetAppThemeUseCase(
    private val settingsDeviceProvider: SettingsDeviceProvider,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {
    fun exec(appThemeDto: DisplayTheme) {
        // If applying on the device side throws, the save on the next line never runs.
        settingsDeviceProvider.setAppTheme(appThemeDto)
        sharedPreferencesProvider.setAppTheme(appThemeDto)
    }
}
