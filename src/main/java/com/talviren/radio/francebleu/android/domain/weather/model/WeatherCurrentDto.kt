package com.talviren.radio.francebleu.android.domain.weather.model

/**
 * Holds current weather readings; each field is nullable, so any reading may be absent.
 */
data class WeatherCurrentDto(
    val temperature: Double?,
    val iconCode: String?,
    val iconLegend: String?,
    val humidity: Int?,
    val windSpeed: String?,
    val windDirection: String?,
    val uv: Int?
)
