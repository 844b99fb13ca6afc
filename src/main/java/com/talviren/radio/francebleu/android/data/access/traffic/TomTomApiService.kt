/*
 * Declares the Retrofit request for a fastest car route between two coordinates with live traffic.
 * The caller must execute or enqueue the returned Call to get a parsed CalculateRouteResponse.
 */
package com.talviren.radio.francebleu.android.data.access.traffic

import com.talviren.radio.francebleu.android.data.access.traffic.response.CalculateRouteResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TomTomApiService {

    /**
     * The path values form lat,lng:lat,lng, for example 48.85,2.35:45.76,4.83.
     */
    @GET("calculateRoute/{oLat},{oLng}:{dLat},{dLng}/json" +
            "?sectionType=traffic&sectionType=tollRoad&traffic=true" +
            "&travelMode=car&routeType=fastest")
    fun calculateRoute(@Path("oLat") oLat: Double,
                       @Path("oLng") oLng: Double,
                       @Path("dLat") dLat: Double,
                       @Path("dLng") dLng: Double,
                       @Query("maxAlternatives") maxAlternatives: Int?,
                       @Query("avoid") avoid: String?,
                       @Query("routeRepresentation") routeRepresentation: String?,
                       @Query("key") apiKey: String?): Call<CalculateRouteResponse>
}
