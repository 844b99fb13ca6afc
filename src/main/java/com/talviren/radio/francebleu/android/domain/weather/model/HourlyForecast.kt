/*
 * Holds the conditions for one timestamp in milliseconds. Every reading except state may be null.
 */
package com.talviren.radio.francebleu.android.domain.weather.model

data class HourlyForecast(
    val timeMs: Long,
    val state: WeatherState,
    val legend: String?,
    val temperature: Double?,
    val humidity: Int?,
    val wind: Int?
)
