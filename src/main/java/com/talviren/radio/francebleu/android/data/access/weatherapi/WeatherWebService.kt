/*
 * Exposes a WeatherApiService implementation that Retrofit generates, using a Gson converter and a
 * fixed base URL.
 */
package com.talviren.radio.francebleu.android.data.access.weatherapi

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WeatherWebService {
    companion object {
        private const val BASE_URL: String = "https://webservice.meteofrance.com/"
    }

    /**
     * lazy builds the Retrofit instance once, on first access, and then reuses it.
     */
    val api: WeatherApiService by lazy {
        Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .build()
                .create(WeatherApiService::class.java)
    }

}
