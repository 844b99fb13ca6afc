/*
 * Wind data; only speed is read, as an integer.
 */
package com.talviren.radio.francebleu.android.data.access.weather.entity

import com.google.gson.annotations.SerializedName

data class WindEntity(
    @SerializedName("speed") val speed: Int?
)
