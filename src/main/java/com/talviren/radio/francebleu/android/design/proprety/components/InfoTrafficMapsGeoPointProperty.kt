package com.talviren.radio.francebleu.android.design.proprety.components

/**
 * A point on the map, or a span when used as one, in degrees.
 */
data class InfoTrafficMapsGeoPointProperty(
    val latitude: Double,
    val longitude: Double,
)
