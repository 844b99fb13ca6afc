/*
 * Values shown for today: weather is null when GetTodayUseCase's forecast Result failed, and time
 * holds milliseconds.
 */
package com.talviren.radio.francebleu.android.domain.today.model

import com.talviren.radio.francebleu.android.domain.department.model.Biome
import com.talviren.radio.francebleu.android.domain.weather.model.CurrentForecast

data class Today(
    val weather: CurrentForecast?,
    val cityName: String,
    val time: Long,
    val departmentName: String,
    val ephemeris: String,
    val biome: Biome,
)
