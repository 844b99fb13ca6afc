package com.talviren.radio.francebleu.android.domain.region

import com.talviren.radio.francebleu.android.domain.department.model.RegionDto

interface RegionRepository {
    fun all(): List<RegionDto>
    /**
     * Throws a DataException when no region matches the given code.
     */
    fun getRegion(regionCode: Int): RegionDto
}
