/*
 * Fetches live station metadata through a Retrofit service held in a process-wide singleton.
 * Builder collects the settings. build either wraps a default OkHttpClient (timeouts, a header
 * interceptor, caller interceptors, logging, cache) or takes a custom client unchanged, then hands
 * it to getInstance. getInstance creates the Retrofit service and the instance once.
 * getLiveMetadata uses that shared service: it runs each call synchronously and turns non-2xx
 * codes and I/O failures into Cruiser exceptions.
 */
package com.talviren.live_api

import com.talviren.android.cruiserapi.common.exception.CruiserDataException
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.common.exception.CruiserNetworkException
import com.talviren.android.cruiserapi.common.utils.CruiserUtils
import com.talviren.live_api.model.CruiserLiveResponse
import com.talviren.live_api.model.Rules

import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.Inflater

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.GzipSource
import okio.InflaterSource
import okio.buffer

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CruiserLiveApi private constructor() {
    /**
     * execute blocks the calling thread until a response arrives or a timeout expires. The body is
     * returned only after checkResponse accepts the status, and it may be null when a 2xx response
     * has no body.
     */
    @Throws(CruiserException::class)
    fun getLiveMetadata(stationId: String, rule: String): CruiserLiveResponse? {
        return try {
            val response = service.getLiveMetadata(stationId, rule).execute()
            checkResponse(response)
            response.body()
        } catch (e: IOException) {
            throw CruiserNetworkException("getLiveMetadata failed. StationId=$stationId", e)
        }
    }

    @Throws(CruiserException::class)
    fun getLiveMetadata(stationId: String, rule: Rules): CruiserLiveResponse? {
        // Delegates to the String overload, using the rule's id as the path segment.
        return getLiveMetadata(stationId, rule.id)
    }

    @Throws(CruiserException::class)
    private fun checkResponse(response: Response<*>?) {
        // A null response passes without error.
        if (response == null) {
            return
        }
        // Integer division groups the status by its first digit. 200 and 204 give 2 and pass,
        // while 304 gives 3 and 404 gives 4, and both throw with the code in the message.
        if (response.code() / 100 != 2) {
            throw CruiserDataException("Request response error code: " + response.code())
        }
    }

    class Builder {
        private var baseUrl = "https://api.radio.example/"
        private var accept = "application/x.example.mobileapi+json"
        /**
         * These three values are combined by CruiserUtils.getUserAgent when the default client is
         * built. The name parts default to null and the code defaults to 0.
         */
        private var userAgentAppName: String? = null
        private var userAgentAppVersionName: String? = null
        private var userAgentAppVersionCode = 0
        /**
         * Required to be non-empty unless a custom client is set. When present, it is sent as the
         * x-token header.
         */
        private var token: String? = null
        /**
         * When set, build uses this client as is, and the timeout, interceptor, logging, cache and
         * header settings of this builder do not apply.
         */
        private var httpClient: OkHttpClient? = null
        private var cache: Cache? = null
        /**
         * Off by default. When on, the Accept-Encoding header is sent and the interceptor decodes
         * gzip or deflate bodies itself.
         */
        private var acceptEncodingEnable = false
        private var acceptEncoding = "gzip, deflate"
        private var connectTimeoutSeconds = 30L
        private var readTimeoutSeconds = 20L

        /**
         * Enable logging and set level.
         */
        private var logLevel: HttpLoggingInterceptor.Level? = DEFAULT_LOG_LEVEL

        /**
         * Interceptors applied to all requests sent through the OkHttpClient.
         */
        private val interceptors = ArrayList<Interceptor>()
        /**
         * These run as OkHttp network interceptors, which see the requests actually sent over the
         * network.
         */
        private val networkInterceptors = ArrayList<Interceptor>()
        fun setBaseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun setAccept(accept: String): Builder {
            this.accept = accept
            return this
        }

        fun setToken(token: String?): Builder {
            this.token = token
            return this
        }

        fun setUserAgentAppName(userAgentAppName: String): Builder {
            this.userAgentAppName = userAgentAppName
            return this
        }

        fun setUserAgentAppVersionName(userAgentAppVersionName: String): Builder {
            this.userAgentAppVersionName = userAgentAppVersionName
            return this
        }

        fun setUserAgentAppVersionCode(userAgentAppVersionCode: Int): Builder {
            this.userAgentAppVersionCode = userAgentAppVersionCode
            return this
        }

        fun setLogLevel(level: HttpLoggingInterceptor.Level): Builder {
            logLevel = level
            return this
        }

        fun setCache(cache: Cache?): Builder {
            this.cache = cache
            return this
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun addNetworkInterceptor(interceptor: Interceptor): Builder {
            networkInterceptors.add(interceptor)
            return this
        }

        fun setConnectTimeoutSeconds(connectTimeoutSeconds: Long): Builder {
            this.connectTimeoutSeconds = connectTimeoutSeconds
            return this
        }

        fun setReadTimeoutSeconds(readTimeoutSeconds: Long): Builder {
            this.readTimeoutSeconds = readTimeoutSeconds
            return this
        }

        fun setAcceptEncodingEnable(acceptEncodingEnable: Boolean): Builder {
            this.acceptEncodingEnable = acceptEncodingEnable
            return this
        }

        fun setAcceptEncoding(acceptEncoding: String): Builder {
            this.acceptEncoding = acceptEncoding
            return this
        }

        /**
         * Set a custom OkHttpClient for this wrapper.
         * Note that this overrides most options from this builder, and the client has to be
         * properly set up.
         *
         * @param client OkHttpClient to use
         * @return a Builder instance for chaining
         */
        fun setCustomClient(client: OkHttpClient): Builder {
            httpClient = client
            return this
        }

        /**
         * Make a configured instance of CruiserLiveApi
         *
         * @throws Exception
         */
        @Throws(Exception::class)
        fun build(): CruiserLiveApi {
            val client = buildDefaultClient()
            require(baseUrl.isNotEmpty()) { "BaseUrl cannot be null or empty." }
            // require throws IllegalArgumentException. With a custom client the token check is
            // skipped entirely.
            if (httpClient == null) {
                require(!(token == null || token?.isEmpty() == true)) { "Token cannot be null or empty." }
            } else {
                return getInstance(httpClient!!, baseUrl)
            }
            return getInstance(client, baseUrl)
        }

        /**
         * Application interceptors run in the order added. The header interceptor comes first and
         * logging last, so the log shows the added headers and the raw response before it is
         * decoded.
         */
        private fun buildDefaultClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)

            val userAgent = CruiserUtils.getUserAgent(userAgentAppName, userAgentAppVersionName, userAgentAppVersionCode)
            builder.addInterceptor(buildInterceptor(userAgent))
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
            for (interceptor in networkInterceptors) {
                builder.addNetworkInterceptor(interceptor)
            }
            // With the default level NONE, the logging interceptor is still added but logs
            // nothing.
            logLevel?.let {
                val httpLoggingInterceptor = HttpLoggingInterceptor()
                httpLoggingInterceptor.level = it
                builder.addInterceptor(httpLoggingInterceptor)
            }
            if (cache != null) {
                builder.cache(cache)
            }
            return builder.build()
        }

        /**
         * The User-Agent is fixed when the client is built. accept, token, acceptEncodingEnable
         * and acceptEncoding are read from this builder on every request, so later setter calls on
         * the same builder change requests already in flight.
         */
        private fun buildInterceptor(userAgent: String): Interceptor {
            return object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val requestBuilder = chain.request().newBuilder()
                    requestBuilder.addHeader("Accept", accept)
                    requestBuilder.addHeader("User-Agent", userAgent)
                    if (token != null) {
                        requestBuilder.addHeader("x-token", token!!)
                    }
                    // Once Accept-Encoding is set explicitly, OkHttp stops decompressing gzip
                    // transparently, so the encoded body is decoded here before the converter.
                    if (acceptEncodingEnable) {
                        requestBuilder.addHeader("Accept-Encoding", acceptEncoding)
                    }
                    val response = chain.proceed(requestBuilder.build())
                    // The response is returned untouched when encoding handling is off or there is
                    // no body.
                    val body = response.body()?.takeIf { acceptEncodingEnable } ?: return response
                    // The header is lowercased before matching, so "GZIP" is treated as gzip. Any
                    // other or missing encoding leaves the response as it came.
                    val decoded = when (response.header("Content-Encoding")?.lowercase()) {
                        "gzip" -> GzipSource(body.source())
                        "deflate" -> InflaterSource(body.source(), Inflater())
                        else -> return response
                    }
                    // Content-Encoding and Content-Length are removed because the decoded size is
                    // unknown, which the -1 length also signals. The body is decompressed lazily
                    // as the converter reads it.
                    return response.newBuilder()
                        .removeHeader("Content-Encoding")
                        .removeHeader("Content-Length")
                        .body(ResponseBody.create(body.contentType(), -1L, decoded.buffer()))
                        .build()
                }
            }
        }

        companion object {
            private val DEFAULT_LOG_LEVEL = HttpLoggingInterceptor.Level.NONE
        }
    }

    companion object {
        /**
         * Volatile plus the second check inside synchronized make sure only one instance is
         * created and every thread sees it.
         */
        @Volatile
        private var INSTANCE: CruiserLiveApi? = null
        /**
         * Shared by every instance and assigned only in buildCruiserLiveApi, before the instance
         * is published. getLiveMetadata reads it.
         */
        private lateinit var service: CruiserLiveService
        /**
         * The first caller's client and base URL win. Later calls, including later build() calls
         * with other settings, return the existing instance and ignore their arguments.
         */
        fun getInstance(httpClient: OkHttpClient, baseUrl: String): CruiserLiveApi {
            return INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: buildCruiserLiveApi(
                        httpClient,
                        baseUrl
                    ).also { INSTANCE = it }
            }
        }

        /**
         * The Gson converter maps the JSON body onto CruiserLiveResponse.
         */
        private fun buildCruiserLiveApi(client: OkHttpClient, baseUrl: String): CruiserLiveApi {
            val retrofit = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
            service = retrofit.create(CruiserLiveService::class.java)
            return CruiserLiveApi()
        }
    }
}
