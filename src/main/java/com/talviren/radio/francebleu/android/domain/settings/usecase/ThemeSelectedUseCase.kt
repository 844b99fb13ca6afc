/*
 * Returns the display theme held by sharedPreferencesProvider without applying it to the device;
 * ApplyCurrentThemeUseCase reads the same value and applies it.
 */
package com.talviren.radio.francebleu.android.domain.settings.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme

class ThemeSelectedUseCase(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {
    fun exec(): DisplayTheme {
        return sharedPreferencesProvider.currentDisplayTheme()
    }
}
