/*
 * Holds a result's geometry coordinates as Gson parses them; the list may be null.
 */
package com.talviren.radio.francebleu.android.data.access.geocode.entity

import com.google.gson.annotations.SerializedName

data class FeatureGeometryEntity(
    @SerializedName("coordinates")
    val coordinates: List<Double>?,
)
