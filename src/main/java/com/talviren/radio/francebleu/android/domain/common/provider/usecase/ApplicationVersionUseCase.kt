/*
 * Invokable use case that returns ApplicationInfo straight from SettingsDeviceProvider. Callers
 * write useCase() to get the version name, version code, package name and uid.
 */
package com.talviren.radio.francebleu.android.domain.common.provider.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.model.ApplicationInfo

class ApplicationVersionUseCase(
    private val settingsDeviceProvider : SettingsDeviceProvider
){
    operator fun invoke(): ApplicationInfo {
        return settingsDeviceProvider.applicationInfo()
    }
}
