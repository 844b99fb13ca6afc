/*
 * Converts between RegionDto and Region field by field: key to id, title to description, selected
 * to checked, and back again.
 */
package com.talviren.radio.francebleu.android.domain.regions.mapper

import com.talviren.radio.francebleu.android.domain.regions.model.RegionDto
import com.talviren.radio.francebleu.android.domain.regions.models.Region

fun List<RegionDto>.toRegions(): List<Region> {
    return map { it.toRegion() }
}

/**
 * Builds a new Region, so toggling its checked flag does not alter the source DTO.
 */
fun RegionDto.toRegion(): Region {
    return Region(
        id = this.key,
        description = title,
        checked = selected
    )
}

fun Region.toRegionDto(): RegionDto {
    return RegionDto(
        key = id,
        title = description,
        selected = checked
    )
}
