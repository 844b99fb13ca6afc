package com.talviren.radio.francebleu.android.domain.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

import timber.log.Timber

object CustomTabsUtils {

    private val LOG_TAG = CustomTabsUtils::class.java.simpleName

    /**
     * Goal: Find a package capable of handling Custom Tabs
     *
     * @return {@code null} if no such package is found. Otherwise the package chosen
     * is returned.
     */
    fun getChromePackageForCustomTab(context: Context): String? {
        val pm = context.packageManager

        // A plain http URI makes the queries match general-purpose browsers rather than
        // app-specific handlers.
        val activityIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        // resolveActivity returns null when nothing handles the intent, and the helper then yields
        // null.
        val defaultViewHandlerPackageName = defaultViewHandlerPackageName(pm.resolveActivity(activityIntent, 0))
        val packagesSupportingCustomTabs = packagesSupportingCustomTabs(pm, activityIntent)

        return sPackageNameToUse(defaultViewHandlerPackageName, packagesSupportingCustomTabs, activityIntent, context)
    }

    // Picks the single candidate, else the default handler when usable, else the first Chrome channel found.
    private fun sPackageNameToUse(defaultViewHandlerPackageName: String?, packagesSupportingCustomTabs: List<String>, activityIntent: Intent, context: Context): String? {

        var packageNameToUse: String? = null

        // With no Custom Tabs package, the result is null even if a default handler exists.
        if (packagesSupportingCustomTabs.isNotEmpty()) {
            if (packagesSupportingCustomTabs.size == 1) {
                packageNameToUse = packagesSupportingCustomTabs[0]
            } else if (!(defaultViewHandlerPackageName.isNullOrEmpty() || hasSpecializedHandlerIntents(context, activityIntent) || !packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName))) {
                packageNameToUse = defaultViewHandlerPackageName
            } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
                packageNameToUse = STABLE_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
                packageNameToUse = BETA_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
                packageNameToUse = DEV_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
                packageNameToUse = LOCAL_PACKAGE
            }
        }

        return packageNameToUse
    }

    /*
     * Goal: List the packages handling the VIEW intent that also provide the Custom Tabs service
     */
    private fun packagesSupportingCustomTabs(pm: PackageManager, activityIntent: Intent): List<String> {
        val packages = ArrayList<String>()

        // Get all VIEW intent handlers.
        val activitiesSupportingCustomTabs = pm.queryIntentActivities(activityIntent, 0)
        for (info in activitiesSupportingCustomTabs) {
            // We look for packages with a specific service.
            val serviceIntent = Intent()
            serviceIntent.action = ACTION_CUSTOM_TABS_CONNECTION
            // Binding the service intent to this package tests only this browser for the Custom
            // Tabs service.
            serviceIntent.setPackage(info.activityInfo.packageName)

            // Check if service exists.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packages.add(info.activityInfo.packageName)
            }
        }

        return packages
    }

    private fun defaultViewHandlerPackageName(info: ResolveInfo?): String? {
        var packageName: String? = null

        // Package name of the default VIEW intent handler
        if (info?.activityInfo != null) {
            packageName = info.activityInfo.packageName
        }

        return packageName
    }

    /*
     * Goal: detect if any handler of the intent declares a filter for specific URLs
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val pm = context.packageManager
            // Without GET_RESOLVED_FILTER, resolveInfo.filter is not filled in, so no handler
            // could be detected.
            val handlers = pm.queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER)
            if (handlers.isNotEmpty()) {
                for (resolveInfo in handlers) {
                    val filter = resolveInfo.filter
                    if (filter == null || filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0 || resolveInfo.activityInfo == null) continue
                    return true
                }
            }
        } catch (e: RuntimeException) {
            Timber.tag(LOG_TAG).e("Runtime exception while getting specialized handlers")
        }

        return false
    }

    /**
     * A package counts as supporting Custom Tabs only if a service resolves for this action.
     */
    private const val ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService"

    // Package names of Chrome Stable, Beta, Dev, and Local (on-device)
    private const val STABLE_PACKAGE = "com.android.chrome"
    private const val BETA_PACKAGE = "com.chrome.beta"
    private const val DEV_PACKAGE = "com.chrome.dev"
    private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
}
