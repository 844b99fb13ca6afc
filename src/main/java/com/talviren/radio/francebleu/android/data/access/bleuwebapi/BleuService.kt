/*
 * Declares the Retrofit endpoint that fetches one region's events; BleuWebApi builds it and turns
 * its typed arguments into these raw query strings.
 */
package com.talviren.radio.francebleu.android.data.access.bleuwebapi

import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface BleuService {

    /**
     * Each list entry becomes its own include parameter, so [themes, tags] sends
     * include=themes&include=tags.
     */
    @GET("/mobile-app/v1/events")
    fun getEventsByRegion(
        @Query(Param.REGION) regionId: String,
        @Query(Param.CURRENT_TIME) currentTime: Long,
        @Query(Param.SORT) sort: String,
        @Query(Param.PRESET) preset: String,
        @Query(Param.INCLUDE) includes: List<String>
    ): Call<CruiserResponseList>
}
