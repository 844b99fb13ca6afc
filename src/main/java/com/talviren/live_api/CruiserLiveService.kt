/*
 * Declares the single Retrofit GET for live metadata. Its leading slash resolves against the base
 * URL's host, dropping any base path.
 */
package com.talviren.live_api

import com.talviren.live_api.model.CruiserLiveResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface CruiserLiveService {
    @GET("/livemeta/live/{stationId}/{rule}")
    fun getLiveMetadata(@Path("stationId") stationId: String, @Path("rule") rule: String): Call<CruiserLiveResponse>
}
