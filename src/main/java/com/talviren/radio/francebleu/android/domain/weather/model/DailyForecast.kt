/*
 * Holds one day's forecast: state, optional legend and temperature range, and a required UV index.
 */
package com.talviren.radio.francebleu.android.domain.weather.model

data class DailyForecast(
    val timeMs: Long,
    val state: WeatherState,
    val legend: String?,
    val min: Double?,
    val max: Double?,
    val uv: Int
)
