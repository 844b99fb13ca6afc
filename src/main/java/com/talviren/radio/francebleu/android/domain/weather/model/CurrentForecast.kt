/*
 * Holds the current conditions for one city. Every reading except state may be absent.
 */
package com.talviren.radio.francebleu.android.domain.weather.model

data class CurrentForecast(
    val city: String,
    val state: WeatherState,
    val legend: String?,
    val temperature: Double?,
    val humidity: Int?,
    val wind: Int?,
    val uv: Int?
)
