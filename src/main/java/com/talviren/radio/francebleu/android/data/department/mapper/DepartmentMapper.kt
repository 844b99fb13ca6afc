/*
 * Converts a stored department into the domain Department and maps its nested city along the way.
 */
package com.talviren.radio.francebleu.android.data.department.mapper

import com.talviren.radio.francebleu.android.data.department.model.DepartmentEntity
import com.talviren.radio.francebleu.android.domain.department.model.Biome
import com.talviren.radio.francebleu.android.domain.department.model.Department

/**
 * stationIds is not carried over, and an unrecognised biome string such as "DESERT" falls back to
 * Biome.VILLAGE.
 */
fun DepartmentEntity.toDepartment() = Department(
    code,
    name,
    regionId,
    tvStationId,
    city.toDepartmentCityDto(),
    BiomeMapper.mapTopBiome(biome) ?: Biome.VILLAGE
)
