/*
 * Holds the descriptive fields of one geocoding result: label, name, postcode, city code, city and
 * street, each nullable since Gson leaves absent keys null.
 */
package com.talviren.radio.francebleu.android.data.access.geocode.entity

import com.google.gson.annotations.SerializedName

data class FeaturePropertiesEntity(
    @SerializedName("label")
    val label: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("postcode")
    val postcode: String?,
    @SerializedName("citycode")
    val citycode: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("street")
    val street: String?,
)
