/*
 * Builds an OkHttpClient whose first interceptor adds the configured User-Agent to every request;
 * when logging is enabled, a second interceptor logs full traffic.
 */
package com.talviren.android.kirbytracker.internal.utils

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Provides Preconfigured HTTP Client
 */
internal class HttpClientProvider(
    private val userAgent: String,
    val isLogginEnabled: Boolean,
) {
    /**
     * Provides the pre configured HTTP client
     */
    fun buildHttpClient(): OkHttpClient {

        return OkHttpClient.Builder().apply {
            // Application interceptors run in the order they are added, so the logger sees the
            // request after this header is set.
            addInterceptor(Interceptor { chain ->
                val originalRequest = chain.request()
                // addHeader appends rather than replaces, so a User-Agent already on the request
                // is kept alongside this one.
                val requestBuilder = originalRequest.newBuilder().addHeader(HEADER_USER_AGENT_NAME, userAgent)
                val request = requestBuilder.build()
                return@Interceptor chain.proceed(request)
            })
            // add logging if needed
            if (isLogginEnabled) {
                val interceptor = HttpLoggingInterceptor()
                // BODY logs headers plus request and response bodies.
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                addInterceptor(interceptor)
            }
        }.build()
    }

    companion object {
        private const val HEADER_USER_AGENT_NAME = "User-Agent"
    }
}
