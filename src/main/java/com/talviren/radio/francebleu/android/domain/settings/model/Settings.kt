/*
 * Bundles settings state in one immutable value: department codes as strings, display theme,
 * application and device info, plus boolean flags such as traffic info and accessibility.
 */
package com.talviren.radio.francebleu.android.domain.settings.model

import com.talviren.radio.francebleu.android.domain.common.provider.model.ApplicationInfo
import com.talviren.radio.francebleu.android.domain.common.provider.model.DeviceInfo

data class Settings(
    val mainDepartment: String,
    val secondaryDepartments: List<String>,
    val secondaryFeatureIsNew: Boolean,
    val appTheme: DisplayTheme,
    val applicationInfo: ApplicationInfo,
    val deviceInfo: DeviceInfo,
    val hasAccessibility: Boolean,
    val trafficInfo: Boolean,
    val debuggable: Boolean,
)
