/*
 * Decides whether to warn the user about battery optimization. It only warns on API 23 and above,
 * only when the app is not exempt from battery optimizations, and only when the device maker
 * appears in a fixed list.
 */
package fr.talviren.alarm.ui.dialog.utils

import android.content.Context
import android.os.Build
import android.os.PowerManager

class BatteryOptimizationDetector(private val context: Context) {

    fun shouldBeWarn(): Boolean {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }

        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
            return false
        }

        return isDeviceInManufacturerWarningList()
    }

    private fun isDeviceInManufacturerWarningList(): Boolean {
        for (warningManufacturer in DEVICE_MANUFACTURER_WARNING_LIST) {
            // Both sides are lowercased, so "HUAWEI" or "huawei" from Build.MANUFACTURER matches
            // the "Huawei" entry.
            if (warningManufacturer.lowercase() == Build.MANUFACTURER.lowercase()) {
                return true
            }
        }
        return false
    }

    companion object {
        private val DEVICE_MANUFACTURER_WARNING_LIST = listOf("Huawei", "Xiaomi")
    }

}
