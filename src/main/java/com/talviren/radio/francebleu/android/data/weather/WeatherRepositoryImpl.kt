/*
 * Forwards a forecast request for a WeatherLocation to the weather datastore, split into latitude,
 * longitude and name.
 */
package com.talviren.radio.francebleu.android.data.weather

import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherDatastore
import com.talviren.radio.francebleu.android.domain.weather.WeatherRepository
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherLocation

/**
 * Keeps no state; the return type is inferred from WeatherDatastore.getWeatherFromLocation.
 */
class WeatherRepositoryImpl(
    private val weatherDatastore: WeatherDatastore
) : WeatherRepository {
    /**
     * Get the weather forecast for a given [weatherLocation]
     */
    override fun currentPositionForecast(weatherLocation: WeatherLocation) =
        weatherDatastore.getWeatherFromLocation(
            weatherLocation.latitude,
            weatherLocation.longitude,
            weatherLocation.name
        )
}
