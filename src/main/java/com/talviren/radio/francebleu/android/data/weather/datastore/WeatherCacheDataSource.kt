/*
 * Keeps an in-memory list of weather results keyed by exact latitude and longitude, each stamped
 * with its store time. addWeather replaces any entry with the same coordinates, so each pair holds
 * at most one entry. getStoredWeather returns an entry while it is within the expiry window and
 * removes it once it has expired.
 */
package com.talviren.radio.francebleu.android.data.weather.datastore

import com.talviren.radio.francebleu.android.data.weather.model.Weather
import com.talviren.radio.francebleu.android.data.weather.model.WeatherEntity

class WeatherCacheDataSource {
    private val weathers: MutableList<Weather> = ArrayList()

    fun getStoredWeather(latitude: Double, longitude: Double): WeatherEntity? {
        return weathers.firstOrNull {
            // Coordinates are compared with ==, so a position that differs even slightly is a
            // miss.
            it.requestLatitude == latitude && it.requestLongitude == longitude
        }?.let { weather ->
            val currentTime = currentTime
            // invalidate old stored forecast
            if (weather.requestTime + FORECAST_EXPIRY_TIME >= currentTime) {
                return@let weather.entity
            } else {
                weathers.remove(weather)
            }
            null
        }
    }

    fun addWeather(latitude: Double, longitude: Double, weatherEntity: WeatherEntity) {
        val weatherToRemove = weathers.firstOrNull {
            it.requestLatitude == latitude && it.requestLongitude == longitude
        }

        weatherToRemove?.let(weathers::remove)
        weathers.add(Weather(currentTime, latitude, longitude, weatherEntity))
    }

    private val currentTime: Long
        get() = System.currentTimeMillis()

    companion object {
        // 60 × 60 × 1000 = 3,600,000 ms, which is one hour.
        private const val FORECAST_EXPIRY_TIME: Long = 60 * 60 * 1000
    }
}
