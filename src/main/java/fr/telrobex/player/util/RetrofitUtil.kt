/*
 * Builds Retrofit instances whose OkHttp client carries the requested timeouts, an optional disk
 * cache, a logging interceptor and a User-Agent interceptor, together with a Gson converter.
 * buildRestAdapter assembles the client through getTimeoutedClient and then chooses the converter
 * and base URL. Every call creates a new client and new interceptors, so settings such as the log
 * flag are read when the adapter is built.
 */
package fr.telrobex.player.util

import android.content.Context
import com.google.gson.GsonBuilder
import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.util.logger.Log
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InternalApi
object RetrofitUtil {

    private val LOG_TAG = RetrofitUtil::class.java.simpleName
    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes of disk cache.
     */
    private const val CACHE_SIZE_DEFAULT = 5 * 1024 * 1024

    /**
     * Build retrofit service
     *
     * @param context           Application context
     * @param endPoint          Url end point
     * @param connectTimeout    Connection timeout in milliseconds
     * @param readTimeout       Request timeout in milliseconds
     * @param useCache          Cache the request or not
     * @param dateFormat        Format for date objects
     * @return Retrofit service
     */
    @JvmOverloads
    fun buildRestAdapter(context: Context, serviceUrl: String, connectionTimeout: Int, socketTimeout: Int,
                         useCache: Boolean = true, dateFormat: String? = null): Retrofit {
        // Timeouts are passed in milliseconds. The logging interceptor is added before the
        // User-Agent one, and OkHttp runs application interceptors in the order they were added.
        // Logged requests therefore do not yet show the User-Agent header.
        val client = getTimeoutedClient(context, connectionTimeout, socketTimeout, useCache, loggingInterceptor, getUserAgentInterceptor(context))
        // A null or empty format falls back to Gson's default date handling.
        val converter = if (!dateFormat.isNullOrEmpty()) {
            GsonConverterFactory.create(GsonBuilder().setDateFormat(dateFormat).create())
        } else {
            GsonConverterFactory.create()
        }
        // Under the video gateway stand-in's url when the system property "standin.videogateway.url" is set.
        return Retrofit.Builder().baseUrl(System.getProperty("standin.videogateway.url") ?: serviceUrl).client(client).addConverterFactory(converter).build()
    }

    private val loggingInterceptor: HttpLoggingInterceptor?
        get() {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = if (FtvPlayerConfiguration.logEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            return loggingInterceptor
        }

    private fun getTimeoutedClient(context: Context, connectTimeout: Int, readTimeout: Int,
                                   useCache: Boolean, loggingInterceptor: HttpLoggingInterceptor?,
                                   userAgentInterceptor: Interceptor?): OkHttpClient {
        // Configure the HTTP cache if needed
        var cache: Cache? = null
        if (useCache) {
            // If cache setup fails, the failure is logged and the client is built with a null
            // cache, meaning no caching, instead of the build failing.
            try {
                val cacheFolder = File(context.cacheDir.absolutePath, "PlayerHttpCache")
                cache = Cache(cacheFolder, CACHE_SIZE_DEFAULT.toLong())
            } catch (exception: Exception) {
                Log.w(LOG_TAG, "Error when configuring cache for okhttp : ", exception)
            }
        }

        val builder = OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout.toLong(), TimeUnit.MILLISECONDS)

        loggingInterceptor?.let {
            builder.addInterceptor(it)
        }

        userAgentInterceptor?.let {
            builder.addInterceptor(it)
        }

        return builder.build()
    }

    private fun getUserAgentInterceptor(context: Context): Interceptor {
        return Interceptor { chain ->
            val originalRequest  = chain.request()
            // header() replaces any User-Agent already on the request, and the value is computed
            // again for every request.
            val requestBuilder = originalRequest.newBuilder().header("User-Agent", UserAgentUtils.getUserAgent(context))
            val request = requestBuilder.build()
            chain.proceed(request)
        }
    }
}
