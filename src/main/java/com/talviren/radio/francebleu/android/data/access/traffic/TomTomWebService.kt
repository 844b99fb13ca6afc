/*
 * Builds the TomTomApiService implementation, which parses JSON responses with Gson against a base
 * URL that backendUrl derives from a relative path and BASE_URL.
 */
package com.talviren.radio.francebleu.android.data.access.traffic

import com.talviren.radio.francebleu.android.data.access.backendUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TomTomWebService {

    /**
     * Created once per instance, on first access.
     */
    val api : TomTomApiService by lazy {
        Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(backendUrl("tomtom/routing/1/", BASE_URL))
                .build()
                .create(TomTomApiService::class.java)
    }

    companion object {
        private const val BASE_URL = "https://api.tomtom.com/routing/1/"
    }
}
