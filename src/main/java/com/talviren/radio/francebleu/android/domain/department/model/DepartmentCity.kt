/*
 * City tied to a department, with its name and coordinates.
 */
package com.talviren.radio.francebleu.android.domain.department.model

data class DepartmentCity(
    val name: String,
    val latitude: Double,
    val longitude: Double
)
