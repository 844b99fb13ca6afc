/*
 * Groups a city's hourly and daily forecasts. The current-conditions mapper reads both lists.
 */
package com.talviren.radio.francebleu.android.domain.weather.model

data class Forecast(
    val city: String,
    val hourly: List<HourlyForecast>,
    val daily: List<DailyForecast>
)
