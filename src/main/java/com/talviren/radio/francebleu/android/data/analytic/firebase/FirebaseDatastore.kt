/*
 * Forwards player error reports unchanged to FirebaseDatasource, where versionName becomes its
 * applicationName and is sent as app_version_name.
 */
package com.talviren.radio.francebleu.android.data.analytic.firebase

class FirebaseDatastore(private val firebaseDatasource: FirebaseDatasource) {
    fun trackPlayerError(
        errorType: String,
        versionName: String,
        versionCode: Long,
    ) {
        firebaseDatasource.trackPlayerError(errorType, versionName, versionCode)
    }
}
