/*
 * Department record in the data layer, where the biome stays a raw string until mapping.
 */
package com.talviren.radio.francebleu.android.data.department.model

data class DepartmentEntity(
    val code: String,
    val name: String,
    val stationIds: List<String>,
    val regionId: Int,
    val tvStationId: Int,
    val city: DepartmentCityEntity,
    val biome: String
)
