/*
 * Identifies a place to forecast by name, department, coordinates and biome. Both location mappers
 * produce it.
 */
package com.talviren.radio.francebleu.android.domain.weather.model

import com.talviren.radio.francebleu.android.domain.department.model.Biome

data class WeatherLocation(
    val name: String,
    val department: String,
    val latitude: Double,
    val longitude: Double,
    val biome: Biome
)
