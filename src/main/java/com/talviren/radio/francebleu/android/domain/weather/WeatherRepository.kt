/*
 * Declares how a forecast is fetched for a location, returned in a Result so a failed fetch
 * reaches the caller as a value.
 */
package com.talviren.radio.francebleu.android.domain.weather

import com.talviren.radio.francebleu.android.domain.weather.model.Forecast
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherLocation

interface WeatherRepository {
    fun currentPositionForecast(location: WeatherLocation): Result<Forecast>
}
