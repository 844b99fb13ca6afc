/*
 * Builds the Retrofit service for the proximity articles API. create() assembles an OkHttp client,
 * points Retrofit at the fixed base URL with a Gson converter and returns a ProximityApiService
 * proxy. Each request passes through three interceptors in the order they were added: body
 * logging, ConnectionInterceptor, then a header interceptor that adds the constructor values.
 */
package com.talviren.radio.francebleu.android.data.proximity.api

import com.talviren.radio.francebleu.android.data.di.ConnectionInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ProximityApi(
    private val httpUserAgent: String,
    private val locale: String,
    private val density: String
) {

    /**
     * Interceptors run in the order they were added, so the logger sees each request before the
     * header interceptor has added its headers.
     */
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(ConnectionInterceptor())
            .addInterceptor(headersInterceptor())
            .build()
    }

    private fun headersInterceptor(): Interceptor {
        // Requests are immutable, so the headers go on a copied builder, and the rebuilt request
        // is the one passed down the chain.
        return Interceptor { chain ->
            val request = chain.request().newBuilder()

            request.addHeader(
                HEADER_USER_AGENT,
                httpUserAgent
            )
            request.addHeader(
                HEADER_ACCEPT_LANGUAGE,
                locale
            )
            request.addHeader(
                HEADER_DEVICE_SCALE,
                density
            )
            request.addHeader(
                HEADER_DEVICE_UUID,
                ""
            )
            chain.proceed(request.build())
        }
    }

    /**
     * Each call builds a new client and Retrofit instance, so services from separate calls do not
     * share a connection pool.
     */
    fun create(): ProximityApiService {
        val client = getOkHttpClient()

        val retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_PROXIMITY_URL)
            .build()
        return retrofit.create(ProximityApiService::class.java)
    }

    companion object {
        private const val BASE_PROXIMITY_URL = "https://api.talviren.fr/proximityapi/v1/"

        // Headers:
        private const val HEADER_USER_AGENT = "User-Agent"
        private const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
        private const val HEADER_DEVICE_SCALE = "X-Device-Scale"
        private const val HEADER_DEVICE_UUID = "X-Device-UUID"
    }
}
