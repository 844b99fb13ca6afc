package com.talviren.android.kirbytracker.internal.utils

import android.content.Context
import android.os.Build

/**
 * Provides the userAgent for Kirby Tracking
 */
internal object UserAgentProvider {

    /**
     * Building the userAgent with the application and device information
     * @param [context] to get information
     * @return user agent
     */
    fun get(context: Context): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // The format is package/versionName(versionCode)/Android/model, for example
        // "com.example.app/2.1(210)/Android/<model>".
        val addInfo = packageInfo?.let {
            "${it.packageName}/${it.versionName}(${it.versionCode})/Android/${Build.MODEL}"
        }
        // The library package name is used only when no package info is returned.
        return addInfo ?: "com.talviren.android.kirbytracker"
    }
}
