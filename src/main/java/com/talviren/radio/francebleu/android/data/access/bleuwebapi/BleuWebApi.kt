/*
 * Fetches one region's event list over HTTP and returns it as an ActualityList. Builder gathers
 * settings and builds an OkHttp client. The client's first interceptor adds fixed headers to each
 * request, and a logger follows unless logging is off. The client and base URL go to the private
 * constructor, which sets up a Gson that ignores CruiserRelationships and builds BleuService on
 * top of it. getEventsByRegion converts enum arguments to strings, runs the call synchronously and
 * wraps I/O failures, while status and body failures surface as BleuWebApiNetworkException.
 */
package com.talviren.radio.francebleu.android.data.access.bleuwebapi

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserRelationships
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseList
import com.talviren.android.cruiserapi.publicapi.model.result.list.AbstractResultList
import com.talviren.android.cruiserapi.publicapi.model.result.list.ActualityList
import com.talviren.radio.francebleu.android.data.event.model.RegionId
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Only Builder can create instances, so every instance uses the client set up by
 * buildDefaultClient.
 */
class BleuWebApi private constructor(client: OkHttpClient, baseUrl: String) {

    /**
     * Any field whose declared type is CruiserRelationships is skipped while parsing, so it stays
     * at its default value in the parsed objects.
     */
    private val gson = GsonBuilder()
        .addDeserializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipField(field: FieldAttributes): Boolean = false

            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                // CruiserRelationships is left out of deserialization
                return (clazz == CruiserRelationships::class.java)
            }
        })
        .create()
    /**
     * Created once per instance; every call through it shares the OkHttp client's connection pool
     * and interceptors.
     */
    private val service: BleuService = Retrofit.Builder()
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl(baseUrl)
        .build()
        .create(BleuService::class.java)

    fun getEventsByRegion(
        regionId: RegionId,
        currentTime: Long,
        reqSort: ReqSort,
        preset: ImagePreset,
        includes: List<ReqInclude>
    ): AbstractResultList<Actuality> {
        // Only IOException is wrapped, which covers network and stream failures from execute();
        // BleuWebApiNetworkException from checkResponse and any runtime exception pass through
        // unchanged.
        return try {
            val call = service.getEventsByRegion(
                regionId = regionId.value,
                currentTime = currentTime,
                sort = reqSort.value,
                preset = preset.value,
                includes = includes.map { include -> include.value }
            )
            // execute() blocks the calling thread until the response arrives, so this must not run
            // on Android's main thread.
            val response: CruiserResponseList = call.execute().checkResponse()
            ActualityList(response.data, response.included, response.links)
        } catch (e: IOException) {
            throw BleuWebApiDataParsingException(
                "getEventsByRegion() failed. regionId=${regionId.value}",
                e
            )
        }
    }

    /**
     * Returns the parsed body only for a non-null response that has a body and status 200.
     * Retrofit leaves body() null for non-2xx statuses, so a 404 ends in the body-null error,
     * while a 201 with a parsed body gets the status-code error.
     */
    private fun <T> Response<T>?.checkResponse(): T {
        if (this != null) {
            val responseBody = this.body()
            if (responseBody != null) {
                if (this.code() != 200) {
                    throw BleuWebApiNetworkException("Request response error code: ${this.code()}")
                }
                return responseBody
            }
        }
        throw BleuWebApiNetworkException("Request response error body: body is null")
    }

    class Builder {

        companion object {

            private const val DEFAULT_BASE_URL = "https://francebleu.fr/"
            private const val DEFAULT_CONNECT_TIMEOUT_SECONDS = 30L
            private const val DEFAULT_READ_TIMEOUT_SECONDS = 20L
            /**
             * BODY logs full requests and responses, headers included, apart from the redacted
             * token header.
             */
            private val DEFAULT_LOG_LEVEL = HttpLoggingInterceptor.Level.BODY
            private const val DEFAULT_HEADER_CONNEXION = "keep-alive"
            private const val DEFAULT_HEADER_ACCEPT = "application/x.talviren.mobileapi+json"
            /**
             * Adding Accept-Encoding by hand stops OkHttp from unzipping responses on its own, so
             * the header is only sent when this flag is true.
             */
            private const val DEFAULT_HEADER_ACCEPT_ENCODING_ENABLE = false
            private const val DEFAULT_HEADER_ACCEPT_ENCODING = "gzip, deflate"
            private const val DEFAULT_HEADER_CONTENT_TYPE = "application/json;charset=utf-8"
            private const val DEFAULT_HEADER_TOKEN = "YOUR_X_TOKEN"
            private const val HEADER_CONNEXION_NAME = "Connexion"
            private const val HEADER_ACCEPT_NAME = "Accept"
            private const val HEADER_ACCEPT_ENCODING_NAME = "Accept-Encoding"
            private const val HEADER_CONTENT_TYPE_NAME = "Content-Type"
            private const val HEADER_TOKEN_NAME = "x-token"
        }

        private var baseUrl = DEFAULT_BASE_URL
        private var connectTimeoutSeconds = DEFAULT_CONNECT_TIMEOUT_SECONDS
        private var readTimeoutSeconds = DEFAULT_READ_TIMEOUT_SECONDS
        /**
         * Nullable; null and NONE both mean no logging interceptor is added.
         */
        private var logLevel: HttpLoggingInterceptor.Level? = DEFAULT_LOG_LEVEL
        private var acceptEncodingEnable = DEFAULT_HEADER_ACCEPT_ENCODING_ENABLE

        /**
         * Override the default base url.
         */
        fun setBaseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        /**
         * Log interceptor settings.
         * The level of the log the log interceptor will use.
         * Default value was HttpLoggingInterceptor.Level.BODY
         */
        fun setLogLevel(level: HttpLoggingInterceptor.Level): Builder {
            logLevel = level
            return this
        }

        /**
         * Build the Bleu web API service.
         */
        fun build(): BleuWebApi {
            val okHttpClient = this.buildDefaultClient()
            // Checked after the client is built, so an empty URL throws IllegalArgumentException
            // here. Retrofit also rejects a base URL without a trailing slash. Because the
            // endpoint path starts with '/', any path in the base URL is dropped: a base ending in
            // /api/ still requests /mobile-app/v1/events at the host root.
            require(this.baseUrl.isNotEmpty()) { "BaseUrl cannot be null or empty." }
            return BleuWebApi(okHttpClient, this.baseUrl)
        }

        private fun buildInterceptor(): Interceptor {
            // Runs for every request and reads acceptEncodingEnable at that moment; addHeader
            // appends values rather than replacing headers already on the request.
            return Interceptor { chain ->
                val builder = chain.request()
                    .newBuilder()
                    // Add headers
                    .addHeader(HEADER_ACCEPT_NAME, DEFAULT_HEADER_ACCEPT)
                if (acceptEncodingEnable) {
                    builder.addHeader(HEADER_ACCEPT_ENCODING_NAME, DEFAULT_HEADER_ACCEPT_ENCODING)
                }
                builder.addHeader(HEADER_CONNEXION_NAME, DEFAULT_HEADER_CONNEXION)
                    .addHeader(HEADER_CONTENT_TYPE_NAME, DEFAULT_HEADER_CONTENT_TYPE)
                    .addHeader(HEADER_TOKEN_NAME, DEFAULT_HEADER_TOKEN)
                chain.proceed(builder.build())
            }
        }

        private fun buildDefaultClient(): OkHttpClient {
            val clientBuilder = OkHttpClient.Builder()
            // Set the timeout values
            clientBuilder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            // OkHttp's read timeout limits each wait between reads, not the time for the whole
            // response.
            clientBuilder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            // Add interceptors
            clientBuilder.addInterceptor(this.buildInterceptor())
            // Added after the header interceptor, so the log shows the headers it added, with the
            // token value masked.
            if (this.logLevel != null && this.logLevel != HttpLoggingInterceptor.Level.NONE) {
                val logger = HttpLoggingInterceptor()
                // logLevel is a mutable property, so Kotlin cannot smart-cast it after the null
                // check and needs the explicit cast.
                logger.level = logLevel as HttpLoggingInterceptor.Level
                // Keep the token out of the logs
                logger.redactHeader(HEADER_TOKEN_NAME)
                clientBuilder.addInterceptor(logger)
            }
            return clientBuilder.build()
        }
    }
}
