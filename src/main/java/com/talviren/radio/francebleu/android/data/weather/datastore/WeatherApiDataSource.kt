/*
 * Fetches weather for a position from the web service in a blocking call and turns any failure
 * into a logged null.
 */
package com.talviren.radio.francebleu.android.data.weather.datastore

import com.talviren.radio.francebleu.android.data.access.weatherapi.WeatherWebService
import com.talviren.radio.francebleu.android.data.weather.model.WeatherEntity
import timber.log.Timber

class WeatherApiDataSource(private val weatherWebService: WeatherWebService) {
    fun getExternalWeather(
        latitude: Double,
        longitude: Double,
        language: String,
        token: String
    ): WeatherEntity? {
        val weatherCall = weatherWebService.api.getWeatherFromLocation(latitude, longitude, language, token)
        return try {
            // execute blocks the calling thread, so call this off the main thread. body() is null
            // for a non-success response, so null can mean an error or an empty answer.
            weatherCall.execute().body()
        } catch (e: Exception) {
            // The exception is logged with its stack trace before null is returned.
            Timber.tag(LOG_TAG).e(e, "Cannot get weather location")
            null
        }
    }
    companion object {
        private const val LOG_TAG = "WeatherApiDataSource"
    }
}
