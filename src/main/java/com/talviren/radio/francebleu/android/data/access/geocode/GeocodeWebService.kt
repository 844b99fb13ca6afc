/*
 * Exposes the geocoding API as a Retrofit service with Gson conversion; its base URL comes from
 * backendUrl, given the adresse/ path and the default host.
 */
package com.talviren.radio.francebleu.android.data.access.geocode

import com.talviren.radio.francebleu.android.data.access.backendUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GeocodeWebService {

    /**
     * Built on first read and reused for every later read on this instance.
     */
    val api: GeocodeApiService by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(backendUrl("adresse/", BASE_URL))
            .build()
            .create(GeocodeApiService::class.java)
    }

    companion object {
        private const val BASE_URL = "https://api-adresse.data.gouv.fr/"
    }
}
