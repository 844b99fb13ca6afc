/*
 * Retrofit interface for one GET to forecast, sending coordinates, language and token as query
 * parameters and parsing the body into WeatherEntity.
 */
package com.talviren.radio.francebleu.android.data.access.weather

import com.talviren.radio.francebleu.android.data.access.weather.entity.WeatherEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApiService {
  @GET("forecast")
  fun getWeatherFromLocation(
      @Query("lat") lat: Double,
      @Query("lon") lon: Double,
      @Query("lang") lang: String,
      @Query("token") token: String
  ): Call<WeatherEntity>
}
