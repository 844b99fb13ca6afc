package com.talviren.radio.francebleu.android.data.region.mapper

import com.talviren.radio.francebleu.android.data.region.model.RegionEntity
import com.talviren.radio.francebleu.android.domain.department.model.RegionDto

/**
 * Departments are dropped; the DTO keeps only id, name (label) and key (code).
 */
fun RegionEntity.toRegionDto() = RegionDto(
    id = id,
    label = name,
    code = key
)
