/*
 * Answers device and app questions for the domain layer by reading Android system state through
 * the held Context: overlay permission, spoken-feedback accessibility services, this package's
 * metadata, build constants and the system night mode. It also pushes a chosen theme into
 * AppCompat. The Context is the only state, and no method depends on another having been called
 * first.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.view.accessibility.AccessibilityManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.pm.PackageInfoCompat

import com.talviren.radio.francebleu.android.common.provider.mapper.toAndroidTheme
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.model.ApplicationInfo
import com.talviren.radio.francebleu.android.domain.common.provider.model.DeviceInfo
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme
import com.talviren.radio.francebleu.android.util.DeviceUtils

/**
 * On device settings provider implementation.
 */
class SettingsDeviceProviderImpl(
    private val context: Context
) : SettingsDeviceProvider {
    
    override fun canDrawOverlays(): Boolean {
        // Below API 23 (M) the && stops before Settings.canDrawOverlays, so older devices always
        // get false without that call being made.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)
    }

    override fun isScreenReaderEnabled(): Boolean {
        val screenReaderEnabled: Boolean?
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (am == null || !am.isEnabled) {
            screenReaderEnabled = false
        } else {
            // Only services that give spoken feedback are listed, so a service offering only
            // haptic feedback leaves the list empty and the result false.
            val services =
                am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            screenReaderEnabled = services.isNotEmpty()
        }
        return screenReaderEnabled ?: false
    }

    /**
     * Reads this app's own package with flags 0. A NameNotFoundException is rethrown as
     * DataException with the original as cause, so callers only deal with the domain exception.
     */
    @Suppress("DEPRECATION")
    override fun applicationInfo() = try {
        val packageManager = context.packageManager
        val packageInfo =
            packageManager.getPackageInfoCompat(context.packageName, 0)
        // PackageInfoCompat gives a Long version code. On API 28+ it combines the major and minor
        // codes; on earlier versions it is the plain int code.
        ApplicationInfo(
            versionName = packageInfo.versionName,
            versionCode = PackageInfoCompat.getLongVersionCode(packageInfo),
            packageName = context.packageName,
            uid = packageInfo.applicationInfo.uid
        )
    } catch (e: PackageManager.NameNotFoundException) {
        throw DataException("Cannot get application version name", e)
    }

    /**
     * Wrapper for PackageManager.getPackageInfo()
     */
    private fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
        // On API 33 (TIRAMISU) and later, the int flags are turned into PackageInfoFlags through a
        // Long. Earlier versions use the int overload, which is deprecated from 33 on.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)
        }
    }

    override fun deviceInfo(): DeviceInfo {
        return DeviceInfo(
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            version = Build.VERSION.RELEASE,
        )
    }

    override fun getSystemNightMode(): DisplayTheme {
        val config = context.resources.configuration
        // Masking keeps only the night bits of uiMode. Only UI_MODE_NIGHT_YES gives NIGHT, so both
        // NIGHT_NO and NIGHT_UNDEFINED give LIGHT.
        val uiMode = config.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (uiMode == Configuration.UI_MODE_NIGHT_YES) DisplayTheme.NIGHT else DisplayTheme.LIGHT
    }

    override fun setAppTheme(appThemeDto: DisplayTheme) {
        // The domain theme is mapped to an AppCompat night-mode constant and set as the default
        // for the whole process, not for one activity.
        AppCompatDelegate.setDefaultNightMode(appThemeDto.toAndroidTheme().mode)
    }

    override fun isTablet(): Boolean {
        return DeviceUtils.isTablet(context)
    }
}
