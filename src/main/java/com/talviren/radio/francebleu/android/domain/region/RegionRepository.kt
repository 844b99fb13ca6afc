package com.talviren.radio.francebleu.android.domain.region

import com.talviren.radio.francebleu.android.domain.department.model.RegionDto

interface RegionRepository {
    fun all(): List<RegionDto>
    /**
     * Throws a DataException when no region matches the given id.
     */
    fun getRegion(regionId: Int): RegionDto
}
