/*
 * Top-level search response holding the matched features, null when the JSON lacks them.
 */
package com.talviren.radio.francebleu.android.data.access.geocode.entity

import com.google.gson.annotations.SerializedName

data class SearchEntity(
    @SerializedName("features")
    val features: List<SearchFeatureEntity>?,
)
