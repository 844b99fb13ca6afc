/*
 * Gathers an optional department, a date, an ephemeris string and a weather temperature into one
 * ActualityItem.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

import com.talviren.radio.francebleu.android.present.screen.weather.model.WeatherTemperatureUi

data class TodayItem(
    val department: String?,
    val date: String,
    val ephemeris: String,
    val weather: WeatherTemperatureUi,
) : ActualityItem
