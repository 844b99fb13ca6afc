/*
 * Builds an HTTP User-Agent from the app name, the app version and the device's build fields.
 */
package com.talviren.player.utils

import android.content.Context
import android.os.Build

object UserAgentUtils {

    /**
     * Builds the player User-Agent: "[appName]/[versionName] (Linux; Android [release]; [model] Build/[id])".
     * A null appName falls back to the package name.
     */
    fun getUserAgent(context: Context, appName: String?): String {
        // Any failure while reading package info gives "?" as the version.
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            "?"
        }
        // A null appName makes the package name the first part of the agent string.
        val name = appName ?: context.packageName
        return "$name/$versionName (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})"
    }
}
