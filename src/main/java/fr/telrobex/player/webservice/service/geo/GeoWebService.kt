/*
 * Declares a Retrofit API for a geolocation lookup whose result is parsed into GeoResult.
 * getService builds it through RetrofitUtil against a fixed host with its own timeouts.
 */
package fr.telrobex.player.webservice.service.geo

import android.content.Context

import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.RetrofitUtil
import fr.telrobex.player.webservice.model.geo.GeoResult

import retrofit2.Response
import retrofit2.http.GET

@InternalApi
internal interface GeoWebService {

    /**
     * The leading slash makes this resolve from the host root.
     */
    @GET("/ws/edgescape.json")
    suspend fun edgeScape(): Response<GeoResult>

    companion object {

        private const val SERVICE_URL = "https://geo.example"
        private const val CONNECTION_TIMEOUT = 20 * 1000
        private const val SO_TIMEOUT = 10 * 1000

        // No fifth argument is passed here, so RetrofitUtil's default for that parameter applies,
        // whereas the other builders pass false.
        fun getService(context: Context): GeoWebService {
            return RetrofitUtil
                .buildRestAdapter(
                    context = context,
                    serviceUrl = SERVICE_URL,
                    connectionTimeout = CONNECTION_TIMEOUT,
                    socketTimeout = SO_TIMEOUT
                )
                .create(GeoWebService::class.java)
        }

    }

}
