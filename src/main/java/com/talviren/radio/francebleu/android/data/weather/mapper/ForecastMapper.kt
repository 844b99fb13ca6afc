/*
 * Builds a Forecast for the given city by mapping each hourly and daily entry, and a null list
 * becomes an empty one.
 */
package com.talviren.radio.francebleu.android.data.weather.mapper

import com.talviren.radio.francebleu.android.data.access.weather.entity.WeatherEntity
import com.talviren.radio.francebleu.android.domain.weather.model.Forecast

fun WeatherEntity.toForecast(cityName: String) =
    Forecast(
        cityName,
        hourly = forecast?.map {
            it.toHourlyForecast()
        } ?: emptyList(),
        daily = dailyForecast?.map {
            it.toDailyForecast()
        } ?: emptyList()
    )
