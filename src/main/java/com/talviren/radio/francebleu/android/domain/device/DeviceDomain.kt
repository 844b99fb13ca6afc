/*
 * Exposes three device checks (overlay permission, whether a package is installed, screen reader)
 * by forwarding each call unchanged to a SettingsDeviceProvider, keeping no state.
 */
package com.talviren.radio.francebleu.android.domain.device

import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider

class DeviceDomain(private val deviceRepository: SettingsDeviceProvider) {

    fun canDrawOverlays(): Boolean {
        return deviceRepository.canDrawOverlays()
    }

    fun isPackageAvailable(packageName: String): Boolean {
        return deviceRepository.isPackageAvailable(packageName = packageName)
    }

    fun isScreenReaderEnabled(): Boolean = deviceRepository.isScreenReaderEnabled()
}
