/*
 * Department record holding code, name, region id, TV station id, main city and biome.
 */
package com.talviren.radio.francebleu.android.domain.department.model

data class Department(
    val code: String,
    val name: String,
    val regionId: Int,
    val tvStationId: Int,
    val city: DepartmentCity,
    val biome: Biome
)
