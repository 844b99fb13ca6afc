/*
 * One search result pairing its geometry with its properties; either part is null when missing
 * from the JSON.
 */
package com.talviren.radio.francebleu.android.data.access.geocode.entity

import com.google.gson.annotations.SerializedName

data class SearchFeatureEntity(
    @SerializedName("geometry")
    val geometry: FeatureGeometryEntity?,
    @SerializedName("properties")
    val properties: FeaturePropertiesEntity?,
)
