/*
 * Temperature group holding value, min and max; missing keys become null through Gson.
 */
package com.talviren.radio.francebleu.android.data.access.weather.entity

import com.google.gson.annotations.SerializedName

data class TemperatureEntity(
    @SerializedName("value") val value: Double?,
    @SerializedName("min") val min: Double?,
    @SerializedName("max") val max: Double?)
