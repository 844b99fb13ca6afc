/*
 * Builds a BleuWebApi client against a fixed base URL as soon as an instance is created, with its
 * HTTP logging level read from the private logLevel getter.
 */
package com.talviren.radio.francebleu.android.data.access.bleuwebapi.webservice

import com.talviren.radio.francebleu.android.data.access.bleuwebapi.BleuWebApi
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class BleuWebService {
    companion object {
        private val LOG_TAG = BleuWebService::class.java.simpleName
    }

    /**
     * Api
     */
    val api = BleuWebApi.Builder()
        .setBaseUrl("https://www.local-station.example/")
        .setLogLevel(logLevel)
        .build()

    /**
     * Log level getter for api.
     */
    private val logLevel: HttpLoggingInterceptor.Level
        get() {
            // logLevel is a getter with no backing field, so the api initializer above can read
            // it; each read logs this line and returns NONE.
            Timber.tag(LOG_TAG).d("getLogLevel: false")
            return HttpLoggingInterceptor.Level.NONE
        }
}
