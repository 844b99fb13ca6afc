/*
 * Every public method except openCustomTab builds one intent and passes it to startIntent.
 * startIntent adds FLAG_ACTIVITY_NEW_TASK for a non-Activity context, then launches inside start.
 * openCustomTab adds the same flag itself and calls start directly. Because start catches only
 * ActivityNotFoundException, other exceptions still reach the caller.
 */
package com.talviren.radio.francebleu.android.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.browser.customtabs.CustomTabsIntent
import timber.log.Timber

/**
 * Opens other apps: browser or custom tab, dialer, mail, share sheet, store page and the system
 * settings of the app. A missing app is logged, never thrown.
 */
object ExternalIntentUtils {

    private const val LOG_TAG = "ExternalIntentUtils"
    private const val TEL_SCHEME = "tel:"
    private const val MAILTO_SCHEME = "mailto:"
    /**
     * The package name is appended unencoded as the value of the id query parameter.
     */
    private const val STORE_URL = "https://play.google.com/store/apps/details?id="

    fun openCustomTab(context: Context, url: String) {
        start(context) {
            CustomTabsIntent.Builder().build().apply {
                // Starting an activity from a non-Activity context needs a new task, so the flag
                // goes on the custom tab's own intent before launchUrl.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.launchUrl(context, Uri.parse(url))
        }
    }

    fun openExternalWeb(context: Context, url: String) {
        // Uri.parse does not validate the url. A string no installed app can handle ends up only
        // as a logged warning.
        startIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Takes a "tel:" uri or a bare phone number.
     */
    fun openDialApp(context: Context, phone: String) {
        // For example, "0123" becomes "tel:0123" and "tel:0123" stays unchanged. ACTION_DIAL only
        // fills in the dialer and places no call.
        val uri = if (phone.startsWith(TEL_SCHEME)) phone else TEL_SCHEME + phone
        startIntent(context, Intent(Intent.ACTION_DIAL, Uri.parse(uri)))
    }

    /**
     * Takes a "mailto:" uri or a bare address; subject and body are added when given.
     */
    fun openEmailApp(context: Context, address: String, subject: String?, body: String?) {
        // Uses the same prefix rule as the dialer. ACTION_SENDTO with a mailto uri is answered by
        // mail apps, and a null subject or body simply adds no extra.
        val uri = if (address.startsWith(MAILTO_SCHEME)) address else MAILTO_SCHEME + address
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(uri)).apply {
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            body?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }
        startIntent(context, intent)
    }

    fun shareText(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // The chooser intent is the one started, so it also receives the new-task flag. A null
        // title leaves the system's default chooser title.
        startIntent(context, Intent.createChooser(send, null))
    }

    fun openAppStoreByPackageId(context: Context, packageName: String) {
        startIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName)))
    }

    fun openAppSettings(context: Context, packageName: String) {
        startIntent(
            context,
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
    }

    /**
     * The notification settings screen of the app; before Android 8 the app details screen.
     */
    fun openNotificationSettings(context: Context, packageName: String, applicationInfoUid: Int) {
        // From Android 8 the public action and EXTRA_APP_PACKAGE are used and applicationInfoUid
        // is ignored. Earlier versions use the raw action string with the package and uid extras.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("app_package", packageName)
                .putExtra("app_uid", applicationInfoUid)
        }
        startIntent(context, intent)
    }

    private fun startIntent(context: Context, intent: Intent) {
        // The flag is added to the caller's intent object itself, not to a copy.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        start(context) { context.startActivity(intent) }
    }

    /**
     * Only ActivityNotFoundException is swallowed and logged with the context's package name; any
     * other exception from block propagates.
     */
    private fun start(context: Context, block: () -> Unit) {
        try {
            block()
        } catch (e: ActivityNotFoundException) {
            Timber.tag(LOG_TAG).w(e, "No app for this intent in ${context.packageName}")
        }
    }
}
