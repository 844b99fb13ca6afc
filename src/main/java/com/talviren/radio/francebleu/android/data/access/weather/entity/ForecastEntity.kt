/*
 * One forecast entry; dt maps to time and T to a nested temperature, and any absent key leaves its
 * field null.
 */
package com.talviren.radio.francebleu.android.data.access.weather.entity

import com.google.gson.annotations.SerializedName

data class ForecastEntity(
    @SerializedName("dt") val time: Long?,
    @SerializedName("T") val temperature: TemperatureEntity?,
    @SerializedName("humidity") val humidity: Int?,
    @SerializedName("weather") val weather: DescriptionEntity?,
    @SerializedName("wind") val wind: WindEntity?
)
