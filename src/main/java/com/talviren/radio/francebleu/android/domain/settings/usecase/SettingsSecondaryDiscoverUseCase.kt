/*
 * Always writes true to the secondary-discover preference; no call here ever writes false.
 */
package com.talviren.radio.francebleu.android.domain.settings.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider

class SettingsSecondaryDiscoverUseCase(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {

    operator fun invoke() {
        sharedPreferencesProvider.setSettingsSecondaryDiscover(true)
    }

}
