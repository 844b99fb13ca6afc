/*
 * Loads a forecast for a coordinate pair, reading the current time once and passing it to the
 * cache and to any new cache entry. The cached weather is used first, and the API is called only
 * when the cache returns null. The entity is then mapped to a Forecast carrying the caller's city
 * name.
 */
package com.talviren.radio.francebleu.android.data.weather.datastore

import com.talviren.radio.francebleu.android.data.access.weather.entity.WeatherEntity
import com.talviren.radio.francebleu.android.data.time.datasource.CalendarTimeDatasource
import com.talviren.radio.francebleu.android.data.weather.datasource.WeatherApiDataSource
import com.talviren.radio.francebleu.android.data.weather.datasource.WeatherCacheDataSource
import com.talviren.radio.francebleu.android.data.weather.mapper.toForecast
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.weather.model.Forecast

class WeatherDatastore internal constructor (
    private val weatherApiDataSource: WeatherApiDataSource,
    private val weatherCacheDataSource: WeatherCacheDataSource,
    private val timeDatasource: CalendarTimeDatasource
) {

    fun getWeatherFromLocation(
        latitude: Double,
        longitude: Double,
        cityName: String
    ): Result<Forecast> {
        // Read once, so the cache lookup and the stored entry share one timestamp.
        val timeMs = timeDatasource.timeInMs
        return try {
            val weather = requestWeatherLocation(latitude, longitude, timeMs)
            Result.success(weather.toForecast(cityName = cityName))
        } catch (exception: DataException) {
            Result.failure(exception)
        }
    }

    private fun requestWeatherLocation(
        latitude: Double,
        longitude: Double,
        timeMs: Long
    ): WeatherEntity = weatherCacheDataSource.getStoredWeather(latitude, longitude, timeMs)
        ?: weatherApiDataSource.getExternalWeather(latitude, longitude).also {
            weatherCacheDataSource.addWeather(latitude, longitude, it, timeMs)
        }
}
