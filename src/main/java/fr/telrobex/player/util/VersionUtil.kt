/*
 * Reads the host app's version name and code from its own package info, returning an empty string
 * or 0 when the lookup fails.
 */
package fr.telrobex.player.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

@InternalApi
object VersionUtil {

    fun getApplicationVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    fun getApplicationVersionCode(context: Context): Long = try {
        // On API 28 and up, the long code combines the major and minor codes; below that, it is
        // the plain versionCode.
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }
}
