/*
 * One resolved position: the coordinates are required, while the address may be null.
 */
package com.talviren.radio.francebleu.android.domain.location.model

data class LocationData(
    val address: String?,
    val latitude: Double,
    val longitude: Double
)
