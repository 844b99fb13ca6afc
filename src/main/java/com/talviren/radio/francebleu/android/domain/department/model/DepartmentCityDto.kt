/*
 * Holds a named city with its latitude and longitude.
 */
package com.talviren.radio.francebleu.android.domain.department.model

data class DepartmentCityDto(
    val name: String,
    val latitude: Double,
    val longitude: Double,
)
