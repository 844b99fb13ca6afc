/*
 * Holds a department's city name and its coordinates as doubles.
 */
package com.talviren.radio.francebleu.android.data.department.model

data class DepartmentCityEntity(
    val name: String,
    val latitude: Double,
    val longitude: Double
)
