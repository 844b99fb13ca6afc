/*
 * Keeps weather entities in memory, keyed by exact request coordinates, each valid for one hour
 * from the timestamp it was stored with. Lookups drop an expired entry, and adding replaces any
 * entry for the same coordinates.
 */
package com.talviren.radio.francebleu.android.data.weather.datasource

import com.talviren.radio.francebleu.android.data.access.weather.entity.WeatherEntity
import com.talviren.radio.francebleu.android.data.weather.model.Weather

class WeatherCacheDataSource {
    internal val weathers = mutableListOf<Weather>()

    fun getStoredWeather(latitude: Double, longitude: Double, timestamp: Long): WeatherEntity? {
        val weather = weathers.firstOrNull { weather ->
            weather.requestLatitude == latitude && weather.requestLongitude == longitude
        } ?: return null
        // Example: an entry stored at 1,000,000 ms is returned until 4,599,999 ms; at 4,600,000 it
        // is removed and null is returned.
        return if (weather.requestTime + FORECAST_EXPIRY_TIME > timestamp) {
            weather.entity
        } else {
            weathers.remove(weather)
            null
        }
    }

    fun addWeather(
        latitude: Double,
        longitude: Double,
        entity: WeatherEntity,
        timestamp: Long
    ) {
        // Removing the earlier match first keeps one entry per coordinate pair, so lookups see the
        // newest data.
        val weatherToRemove = weathers.firstOrNull { weather ->
            weather.requestLatitude == latitude && weather.requestLongitude == longitude
        }
        if (weatherToRemove != null)
            weathers.remove(weatherToRemove)

        weathers += Weather(
            timestamp,
            latitude,
            longitude,
            entity
        )
    }

    companion object {
        private const val FORECAST_EXPIRY_TIME = 3600000L // HOUR
    }
}
