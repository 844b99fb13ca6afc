/*
 * Gathers values from six collaborators (departments, stored preferences, remote config, app
 * config, traffic info and the device) into one Settings value in a single synchronous call.
 * Nothing is cached, so every invoke reads each source again. A selected department is a
 * precondition: it is read first, so without it the call fails before any other source is touched.
 */
package com.talviren.radio.francebleu.android.domain.settings.usecase

import com.talviren.radio.francebleu.android.domain.appconfig.AppConfigRepository
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import com.talviren.radio.francebleu.android.domain.settings.model.Settings
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository

class SettingsUseCase(
    private val departmentRepository: DepartmentRepository,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val buildConfigRepository: AppConfigRepository,
    private val trafficInfoRepository: TrafficInfoRepository,
    private val settingsDeviceProvider: SettingsDeviceProvider
) {
    operator fun invoke(): Settings {
        // Throws DataException when selected() returns null, so callers must handle that case.
        val department = departmentRepository.selected()
            ?: throw DataException("No department selected")
        val secondaries = departmentRepository.secondaries()
        val accessibilityConfig = remoteConfigRepository.getAccessibilityConfig()
        // True only when there are no secondary departments and the discover flag is not yet set;
        // for example, two secondaries give false whatever the flag holds.
        val showSecondaryDiscover = secondaries.isEmpty() &&
                !sharedPreferencesProvider.hasSettingsSecondaryDiscover()
        val name = department.name
        val secondaryNames = secondaries.map { secondary -> secondary.name }
        val displayTheme = sharedPreferencesProvider.currentDisplayTheme()
        // Only whether the accessibility config succeeded is kept, not the config value itself.
        val accessibilityAvailable = accessibilityConfig.isSuccess
        val trafficInfoEnabled = trafficInfoRepository.enabled
        val debugAppAvailable = buildConfigRepository.debugAppAvailable
        val applicationInfo = settingsDeviceProvider.applicationInfo()
        val deviceInfo = settingsDeviceProvider.deviceInfo()
        // Arguments are positional, so their order must match the Settings constructor parameters.
        return Settings(
            name,
            secondaryNames,
            showSecondaryDiscover,
            displayTheme,
            applicationInfo,
            deviceInfo,
            accessibilityAvailable,
            trafficInfoEnabled,
            debugAppAvailable
        )
    }
}
