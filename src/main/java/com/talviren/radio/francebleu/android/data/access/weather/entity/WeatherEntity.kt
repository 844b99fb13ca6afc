/*
 * Top-level forecast reply: both lists are null, not empty, when their JSON keys are absent.
 */
package com.talviren.radio.francebleu.android.data.access.weather.entity

import com.google.gson.annotations.SerializedName

data class WeatherEntity(
    @SerializedName("forecast") val forecast: List<ForecastEntity>?,
    @SerializedName("daily_forecast") val dailyForecast: List<FutureForecastEntity>?
)
