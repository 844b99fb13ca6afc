/*
 * Records in DeviceRepository whether the app widget exists, writing true when it is reported
 * alive and false when it is deleted.
 */
package com.talviren.radio.francebleu.android.domain.common.provider.usecase

import com.talviren.radio.francebleu.android.domain.device.DeviceRepository

class AppWidgetInstallUseCase(
    private val deviceRepository: DeviceRepository
) {
    fun notifyAppWidgetAlive() {
        deviceRepository.updateAppWidgetAlive(true)
    }

    fun notifyAppWidgetDeleted() {
        deviceRepository.updateAppWidgetAlive(false)
    }
}
