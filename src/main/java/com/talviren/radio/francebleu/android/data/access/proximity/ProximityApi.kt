/*
 * Builds the proximity API Retrofit service: create first builds an OkHttp client, then a Retrofit
 * instance whose base URL depends on the environment stored in the app config datastore. The
 * client logs full request and response bodies, runs ConnectionInterceptor, adds fixed device
 * headers and uses an on-disk cache when one can be made. Each create call builds a new client and
 * cache object.
 */
package com.talviren.radio.francebleu.android.data.access.proximity

import com.talviren.radio.francebleu.android.data.access.backendUrl
import android.content.Context
import com.talviren.radio.francebleu.android.data.appconfig.datastore.AppConfigDatastore
import com.talviren.radio.francebleu.android.data.network.interceptor.ConnectionInterceptor
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import java.io.File
import java.io.IOException
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ProximityApi(
    private val context: Context,
    private val httpUserAgent: String,
    private val locale: String,
    private val density: String,
    private val debugAppDatastore: AppConfigDatastore,
    private val timberProvider: TimberProvider,
) {

    fun create(): ProximityApiService {
        val okHttpClient = getOkHttpClient()

        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(backendUrl("proximityapi/v1/", debugAppDatastore.applicationEnvironment().toProximityApiBaseUrl()))
            .build()
            .create(ProximityApiService::class.java)
    }

    private fun getOkHttpClient(): OkHttpClient {
        // Interceptors run in the order added, so the body logger sees each request before the
        // headers interceptor adds its headers.
        return OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            .addInterceptor(ConnectionInterceptor())
            .addInterceptor(headersInterceptor())
            .cache(getHttpCache(context))
            .build()
    }

    /**
     * Returns null when building the Cache throws IOException; the client then runs with no cache.
     */
    private fun getHttpCache(context: Context): Cache? {
        var cache: Cache? = null
        try {
            cache = Cache(
                File(context.cacheDir, "proximity"),
                CACHE_MAX_SIZE_BYTES
            )
        } catch (e: IOException) {
            timberProvider.e(LOG_TAG, e, "getHttpCache")
        }
        return cache
    }

    private fun headersInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request().newBuilder().apply {
            addHeader(HEADER_USER_AGENT, httpUserAgent)
            addHeader(HEADER_ACCEPT_LANGUAGE, locale)
            addHeader(HEADER_DEVICE_SCALE, density)
            addHeader(HEADER_DEVICE_UUID, "")
        }.build()

        // addHeader appends rather than replaces, so any header already on the request is kept
        // next to these.
        chain.proceed(request)
    }

    companion object {
        /**
         * 20 × 1024 × 1024 = 20,971,520 bytes.
         */
        private const val CACHE_MAX_SIZE_BYTES = 20L * 1024 * 1024
        private const val LOG_TAG = "ProximityApi"
        private const val HEADER_USER_AGENT = "User-Agent"
        private const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
        private const val HEADER_DEVICE_SCALE = "X-Device-Scale"
        private const val HEADER_DEVICE_UUID = "X-Device-UUID"
    }
}
