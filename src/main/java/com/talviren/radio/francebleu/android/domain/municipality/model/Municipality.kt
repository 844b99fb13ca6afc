/*
 * Holds a municipality's name, code, department code and coordinates.
 */
package com.talviren.radio.francebleu.android.domain.municipality.model

data class Municipality(
    val name: String,
    val code: String,
    val department: String,
    val latitude: Double,
    val longitude: Double
)
