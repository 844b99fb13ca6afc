/*
 * Builds a CruiserApi client eagerly when an instance is created, configured with a fixed base
 * URL, an API token, a user-agent app name and an HTTP logging level.
 */
package com.talviren.radio.francebleu.android.data.access.webservice

import com.talviren.android.cruiserapi.publicapi.CruiserApi
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class Cruiser {
    companion object {
        private val LOG_TAG: String = Cruiser::class.java.simpleName
    }

    /**
     * Api
     */
    val api: CruiserApi = CruiserApi.Builder()
            .setBaseUrl("https://api.broadcaster.example/v1/")
            .setToken("YOUR_API_TOKEN")
            .setUserAgentAppName("Local Station")
            .setLogLevel(logLevel)
            .build()

    /**
     * Log level getter for api.
     */
    private val logLevel: HttpLoggingInterceptor.Level
        get() {
            // logLevel has no backing field, so the api initializer declared above it can read it
            // safely; each read logs this line and returns NONE, which turns HTTP logging off.
            Timber.tag(LOG_TAG).d("getLogLevel: false")
            return HttpLoggingInterceptor.Level.NONE
        }
}
