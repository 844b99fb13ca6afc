/*
 * Context helpers that query system services. The two checks return false when the service is
 * missing or has another type, rather than throwing. packageInfo reads this app's own package with
 * no extra flags, and isVpnConnected hands the question to the connectivity manager.
 */
package io.dravoza.dna.core.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager

fun Context.packageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)

fun Context.isVpnConnected(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.isVpnConnected() ?: false

fun Context.isLowRamDevice(): Boolean =
    (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice ?: false
