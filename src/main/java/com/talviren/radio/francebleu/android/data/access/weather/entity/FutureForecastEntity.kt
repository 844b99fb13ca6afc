/*
 * Daily forecast entry; its description is read from the weather12H key, not weather as in
 * ForecastEntity.
 */
package com.talviren.radio.francebleu.android.data.access.weather.entity

import com.google.gson.annotations.SerializedName

data class FutureForecastEntity(
    @SerializedName("dt") val time: Long?,
    @SerializedName("T") val temperature: TemperatureEntity?,
    @SerializedName("weather12H") val weather: DescriptionEntity?,
    @SerializedName("uv") val uv: Int?
)
