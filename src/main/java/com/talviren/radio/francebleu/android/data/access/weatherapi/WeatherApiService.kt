/*
 * Retrofit interface for one GET call to forecast with latitude, longitude, language and token as
 * query parameters, returning a Call whose body becomes a WeatherEntity.
 */
package com.talviren.radio.francebleu.android.data.access.weatherapi

import com.talviren.radio.francebleu.android.data.weather.model.WeatherEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApiService {

    /**
     * Retrofit leaves lang or token out of the query when they are null.
     */
    @GET("forecast")
    fun getWeatherFromLocation(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("lang") lang: String?,
        @Query("token") appId: String?
    ): Call<WeatherEntity>
}
