/*
 * Declares a Retrofit interface for token requests, plus a factory for it. getService builds a
 * Retrofit instance through RetrofitUtil from the base URL, timeouts and date format held in the
 * companion, then has Retrofit create the implementation. All three calls are suspend functions,
 * so they must be called from a coroutine. getToken and getDrmToken take a full URL on each call,
 * while getDefaultToken uses a fixed path under the base URL.
 */
package fr.telrobex.player.webservice.service.token

import android.content.Context
import fr.telrobex.player.util.RetrofitUtil
import fr.telrobex.player.webservice.model.gateway.TokenBody
import fr.telrobex.player.webservice.model.gateway.TokenResponse
import fr.telrobex.player.webservice.model.token.Token
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Rest Api Webservice definition (retrofit based)
 */
interface TokenizerWebService {
    /**
     * Because encoded is true, Retrofit adds the url query value as given, without encoding it
     * again.
     */
    @GET
    suspend fun getToken(@Url url: String, @Query(value = "url", encoded = true) tokenUrl: String?): Token

    @GET("/esi/TA")
    suspend fun getDefaultToken(
        @Query(value = "url", encoded = true) url: String?,
        @Query(value = "format") format: String = FORMAT_JSON
    ): Token

    @POST
    suspend fun getDrmToken(@Url url: String?, @Body body: TokenBody): Response<TokenResponse>

    companion object {

        const val FORMAT_JSON = "json"

        private const val SERVICE_URL = "https://token-gateway.example/"
        private const val CONNECTION_TIMEOUT = 30000
        private const val SO_TIMEOUT = 20000
        private const val DATE_FORMAT = "dd-MM-yyyy HH:mm:ss"

        /**
         * Gets service.
         *
         * @param context the context
         * @return the service
         */
        fun getService(context: Context): TokenizerWebService {
            return RetrofitUtil
                .buildRestAdapter(context, SERVICE_URL, CONNECTION_TIMEOUT, SO_TIMEOUT, false, DATE_FORMAT)
                .create(TokenizerWebService::class.java)
        }
    }
}
