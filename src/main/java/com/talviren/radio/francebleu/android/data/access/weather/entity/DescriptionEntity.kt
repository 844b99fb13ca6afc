/*
 * Gson model of a forecast's icon and text; desc maps to description.
 */
package com.talviren.radio.francebleu.android.data.access.weather.entity

import com.google.gson.annotations.SerializedName

data class DescriptionEntity(
    @SerializedName("icon") val icon: String?,
    @SerializedName("desc") val description: String?
)
