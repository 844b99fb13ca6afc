/*
 * Forecasts for a named city plus related articles. The current, daily and hourly parts can each
 * be null independently, while articles are always required.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

import com.talviren.radio.francebleu.android.domain.weather.model.CurrentForecast
import com.talviren.radio.francebleu.android.domain.weather.model.DailyForecast
import com.talviren.radio.francebleu.android.domain.weather.model.HourlyForecast

data class Weather(
    val cityName: String,
    val current: CurrentForecast?,
    val daily: List<DailyForecast>?,
    val hourly: List<HourlyForecast>?,
    val articles: Articles,
)
