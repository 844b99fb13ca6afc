/*
 * Holds a found address with its place names and geographic coordinates.
 */
package com.talviren.radio.francebleu.android.domain.address.model

data class Address(
    val name: String,
    val city: String,
    val postCode: String,
    val latitude: Double,
    val longitude: Double
)
