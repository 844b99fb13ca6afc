/*
 * Holds nullable humidity, wind, UV and future forecast entries.
 */
package com.talviren.radio.francebleu.android.present.screen.weather.model

data class WeatherForecastUi(
    val humidity: Int?,
    val wind: String?,
    val uv: Int?,
    val futures: List<WeatherFutureUi>?
)
