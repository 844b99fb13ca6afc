/*
 * Declares a Retrofit GET on search/ that sends the query, an optional type that Retrofit omits
 * when null, and a result limit, returning an unexecuted Call parsed into SearchEntity.
 */
package com.talviren.radio.francebleu.android.data.access.geocode

import com.talviren.radio.francebleu.android.data.access.geocode.entity.SearchEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GeocodeApiService {

    @GET("search/")
    fun search(
        @Query("q") query: String,
        @Query("type") objectType: String?,
        @Query("limit") limit: Int,
    ): Call<SearchEntity>
}
