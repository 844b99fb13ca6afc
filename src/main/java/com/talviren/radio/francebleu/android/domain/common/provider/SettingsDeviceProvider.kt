/*
 * Groups the device and system queries that settings use. It applies the theme and reads the
 * system night mode as a DisplayTheme. It reports screen reader state, overlay permission and
 * tablet form factor, and builds ApplicationInfo and DeviceInfo snapshots.
 */
package com.talviren.radio.francebleu.android.domain.common.provider

import com.talviren.radio.francebleu.android.domain.common.provider.model.ApplicationInfo
import com.talviren.radio.francebleu.android.domain.common.provider.model.DeviceInfo
import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme

interface SettingsDeviceProvider {
    fun setAppTheme(displayTheme: DisplayTheme)
    fun getSystemNightMode(): DisplayTheme
    fun isScreenReaderEnabled():Boolean
    fun applicationInfo() : ApplicationInfo
    fun deviceInfo(): DeviceInfo
    fun canDrawOverlays(): Boolean
    fun isTablet(): Boolean
}
