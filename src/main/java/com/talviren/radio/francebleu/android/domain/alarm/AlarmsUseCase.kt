/*
 * Reports that alarms need a permission whenever the settings provider says overlays cannot be
 * drawn.
 */
package com.talviren.radio.francebleu.android.domain.alarm

import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider

class AlarmsUseCase(private val deviceRepository: SettingsDeviceProvider) {

    fun hasAlarmPermissionNeeded(): Boolean {
        return !deviceRepository.canDrawOverlays()
    }
}
