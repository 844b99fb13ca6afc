/*
 * Holds a weather entity together with the time and coordinates of the request that produced it.
 */
package com.talviren.radio.francebleu.android.data.weather.model

import com.talviren.radio.francebleu.android.data.access.weather.entity.WeatherEntity

data class Weather(
    val requestTime: Long,
    val requestLatitude: Double,
    val requestLongitude: Double,
    val entity: WeatherEntity
)
