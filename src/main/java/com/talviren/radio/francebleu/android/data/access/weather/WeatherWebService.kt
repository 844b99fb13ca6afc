/*
 * Holds a Gson-backed Retrofit client for WeatherApiService, built once on first use.
 */
package com.talviren.radio.francebleu.android.data.access.weather

import com.talviren.radio.francebleu.android.data.access.backendUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WeatherWebService {
  val api: WeatherApiService by lazy {
    Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(backendUrl("meteofrance/", BASE_URL))
        .build()
        .create(WeatherApiService::class.java)
  }

  companion object {
    private const val BASE_URL = "https://webservice.meteofrance.com/"
  }
}
