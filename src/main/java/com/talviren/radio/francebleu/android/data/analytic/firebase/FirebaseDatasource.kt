/*
 * Reports playback errors to Firebase Analytics as one rf_player_error event, joining the caller's
 * error type and app version with the device's manufacturer, model and Android release read from
 * Build.
 */
package com.talviren.radio.francebleu.android.data.analytic.firebase

import android.os.Build
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseDatasource(private val firebaseAnalytics: FirebaseAnalytics) {
    fun trackPlayerError(
        playbackErrorType: String,
        applicationName: String,
        versionCode: Long,
    ) {
        val params = Bundle().apply {
            // Manufacturer and model are joined with one space into a single device string.
            putString("device", "${Build.MANUFACTURER} ${Build.MODEL}")
            putString("os_version", Build.VERSION.RELEASE)
            putLong("app_version_code", versionCode)
            putString("app_version_name", applicationName)
            putString("error_type", playbackErrorType)
        }
        firebaseAnalytics.logEvent("rf_player_error", params)
    }
}
