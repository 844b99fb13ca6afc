package com.talviren.radio.francebleu.android.domain.weather.model

/**
 * Groups a city's current conditions and optional forecast list.
 */
data class WeatherDto(
    val cityName: String,
    val current: WeatherCurrentDto?,
    val forecasts: List<WeatherForecastDto>?
)
