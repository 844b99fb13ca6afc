package com.talviren.radio.francebleu.android.domain.weather.model

/**
 * One forecast entry with an optional time in milliseconds.
 */
data class WeatherForecastDto(
    val timeMs: Long?,
    val temperature: Double?,
    val iconCode: String?,
    val iconLegend: String?,
    val uv: Int?
)
