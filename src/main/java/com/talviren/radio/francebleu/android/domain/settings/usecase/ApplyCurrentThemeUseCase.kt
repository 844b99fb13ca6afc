/*
 * Re-applies the stored display theme: it reads the theme from sharedPreferencesProvider and hands
 * it unchanged to settingsDeviceProvider, with no check or fallback in between.
 */
package com.talviren.radio.francebleu.android.domain.settings.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider

class ApplyCurrentThemeUseCase(
    private val settingsDeviceProvider: SettingsDeviceProvider,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {

    fun exec() {
        val appTheme = sharedPreferencesProvider.currentDisplayTheme()
        settingsDeviceProvider.setAppTheme(appTheme)
    }
}
