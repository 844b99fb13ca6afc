/*
 * Declares a Retrofit interface that sends one analytics event as a GET request, plus a companion
 * factory that builds its implementation through the shared RetrofitUtil adapter.
 */
package fr.telrobex.player.webservice.service.analytics

import android.content.Context

import fr.telrobex.player.util.RetrofitUtil

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * This class contains a companion object that creates a service allowing to tag an analytic
 **/
interface AnalyticsWebService {

    @GET
    suspend fun tagEvent(
            @Url type: String,
            @Query("s") siteId: String,
            @Query("idclient") version: String,
            @Query("vm") playerName: String,
            @Query("vc") playerVersion: String,
            @QueryMap eventParams: Map<String, String>
    )

    companion object {
        // The server default can be overridden per call; Retrofit requires a base URL ending in a
        // slash.
        fun getService(context: Context,
                       server: String = "https://logs1238.xiti.com/"): AnalyticsWebService =
                RetrofitUtil.buildRestAdapter(context, server, 30000, 20000, false)
                        .create(AnalyticsWebService::class.java)
    }
}
