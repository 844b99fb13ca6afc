/*
 * Declares the gateway Retrofit API for video info, broadcast timeshift segments and highlights,
 * and builds it through RetrofitUtil. getService picks the base host from the configured
 * environment unless the caller supplies a URL. The two info calls send the same device and app
 * query parameters. getInfosOeuvre builds its path from a video id, while getCustomInfosOeuvre
 * takes a full URL.
 */
package fr.telrobex.player.webservice.service.gateway

import android.content.Context

import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.config.FtvPlayerConfiguration.Environment
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.RetrofitUtil
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegment
import fr.telrobex.player.webservice.model.highlights.Highlight

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

@InternalApi
internal interface GatewayWebService {

    /**
     * The leading slash makes the path resolve from the host root, dropping any path in the base
     * URL. With encoded = true, the id is inserted without percent-encoding, so the caller must
     * pass it already encoded.
     */
    @GET("/videos/{video_id}")
    suspend fun getInfosOeuvre(
        @Path(value = "video_id", encoded = true) id: String,
        @Query("connection_type") network: String,
        @Query("capabilities") capabilities: String,
        @Query("player_version") pVersion: String,
        @Query("app_version") appVersion: String,
        @Query("country_code") countryCode: String,
        @Query("os") os: String,
        @Query("os_version") osVersion: String,
        @Query("device") model: String,
        @Query("device_type") deviceType: String,
        @Query("screen_w") maxResWidth: String,
        @Query("package_name") packageName: String,
        @Query("diffusion_mode") mode: String?,
        @Query("support4k") fourKCapable: Boolean,
        @Query("offline") isDownload: Boolean
    ): Response<ResponseBody>

    @GET
    suspend fun getCustomInfosOeuvre(
        @Url url: String,
        @Query("connection_type") network: String,
        @Query("capabilities") capabilities: String,
        @Query("player_version") pVersion: String,
        @Query("app_version") appVersion: String,
        @Query("country_code") countryCode: String,
        @Query("os") os: String,
        @Query("os_version") osVersion: String,
        @Query("device") model: String,
        @Query("device_type") deviceType: String,
        @Query("screen_w") maxResWidth: String,
        @Query("package_name") packageName: String,
        @Query("diffusion_mode") mode: String?,
        @Query("support4k") fourKCapable: Boolean,
        @Query("offline") isDownload: Boolean
    ): Response<ResponseBody>

    /**
     * Unlike the info calls, this returns the typed segment list, so it relies on the adapter's
     * converter to parse the body.
     */
    @GET("/epg/{video_id}")
    suspend fun getBroadcastTime(
        @Path(value = "video_id", encoded = true) id: String,
        @Query("connection_type") network: String,
        @Query("player_version") pVersion: String,
        @Query("os") os: String,
        @Query("os_version") osVersion: String,
        @Query("device") model: String,
        @Query("device_type") deviceType: String,
        @Query("screen_w") maxResWidth: String,
        @Query("package_name") packageName: String,
        @Query("diffusion_mode") mode: String?,
        @Query("offline") isDownload: Boolean
    ): Response<ArrayList<TimeshiftSegment>>

    @GET("/highlights/{video_id}")
    suspend fun getHighlights(
        @Path(value = "video_id", encoded = true) id: String
    ): Response<List<Highlight>>

    companion object {

        private const val PROD_SERVICE_URL = "https://gateway.example"
        private const val PREPROD_SERVICE_URL = "https://gateway-preprod.example"
        private const val MOCK_SERVICE_URL = "https://mock-server.example"
        private const val CONNECTION_TIMEOUT = 30 * 1000
        private const val SO_TIMEOUT = 20 * 1000

        // This getter runs on every access, so a change to the environment affects the next
        // getService call that uses the default URL. The when has no else branch, so it must cover
        // every Environment value.
        private val serviceUrl: String
            get() = when (FtvPlayerConfiguration.environment) {
                Environment.PROD -> PROD_SERVICE_URL
                Environment.PREPROD -> PREPROD_SERVICE_URL
                Environment.MOCK -> MOCK_SERVICE_URL
            }

        // The default url is evaluated at each call, not once, so it follows the current
        // environment.
        fun getService(
            context: Context,
            url: String = serviceUrl
        ): GatewayWebService {
            return RetrofitUtil
                .buildRestAdapter(
                    context = context,
                    serviceUrl = url,
                    connectionTimeout = CONNECTION_TIMEOUT,
                    socketTimeout = SO_TIMEOUT,
                    false
                )
                .create(GatewayWebService::class.java)
        }

    }

}
