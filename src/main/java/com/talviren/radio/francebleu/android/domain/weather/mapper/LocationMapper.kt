/*
 * Builds a WeatherLocation from a municipality, with the biome passed in by the caller, or from a
 * department, using its city's name and coordinates plus its own code and biome.
 */
package com.talviren.radio.francebleu.android.domain.weather.mapper

import com.talviren.radio.francebleu.android.domain.department.model.Biome
import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.municipality.model.Municipality
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherLocation

fun Municipality.toWeatherLocation(biome: Biome) = WeatherLocation(
    name,
    department,
    latitude,
    longitude,
    biome
)

fun Department.toWeatherLocation() = WeatherLocation(
    city.name,
    code,
    city.latitude,
    city.longitude,
    biome
)
