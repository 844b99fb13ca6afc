/*
 * Creates a CruiserLiveApi client at construction time, with the same base URL, token, user-agent
 * app name and logging setup as the Cruiser client.
 */
package com.talviren.radio.francebleu.android.data.access.webservice

import com.talviren.live_api.CruiserLiveApi
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class CruiserLive {
    companion object {
        private val LOG_TAG: String = CruiserLive::class.java.simpleName
    }

    /**
     * Api
     */
    val api: CruiserLiveApi = CruiserLiveApi.Builder()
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
            // logLevel is computed on every read rather than stored, which lets the api
            // initializer above use it; it always returns NONE, so no HTTP traffic is logged.
            Timber.tag(LOG_TAG).d("getLogLevel: false")
            return HttpLoggingInterceptor.Level.NONE
        }
}
