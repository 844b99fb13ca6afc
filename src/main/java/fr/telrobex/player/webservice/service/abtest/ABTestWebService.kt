/*
 * Declares a Retrofit API that downloads the A/B test config as a raw, unparsed body, built
 * through RetrofitUtil against one fixed base URL. Callers get an instance from getService, then
 * call getABTest from a coroutine.
 */
package fr.telrobex.player.webservice.service.abtest

import android.content.Context

import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.RetrofitUtil

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET

@InternalApi
internal interface ABTestWebService {

    /**
     * The path has no leading slash, so Retrofit appends it under the base URL's trailing path,
     * giving mobile-remote-config/abtest/v1.json.
     */
    @GET("abtest/v1.json")
    suspend fun getABTest(): Response<ResponseBody>

    companion object {

        private const val SERVICE_URL = "https://static.example/mobile-remote-config/"
        private const val CONNECTION_TIMEOUT = 20 * 1000
        private const val SO_TIMEOUT = 10 * 1000

        fun getService(context: Context): ABTestWebService {
            return RetrofitUtil
                .buildRestAdapter(
                    context = context,
                    serviceUrl = SERVICE_URL,
                    connectionTimeout = CONNECTION_TIMEOUT,
                    socketTimeout = SO_TIMEOUT,
                    false
                )
                .create(ABTestWebService::class.java)
        }

    }

}
