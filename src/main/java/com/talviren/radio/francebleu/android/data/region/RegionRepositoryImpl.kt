/*
 * Serves regions from the datastore as RegionDto values, converting each entity with toRegionDto.
 */
package com.talviren.radio.francebleu.android.data.region

import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore
import com.talviren.radio.francebleu.android.data.region.mapper.toRegionDto
import com.talviren.radio.francebleu.android.domain.department.model.RegionDto
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.region.RegionRepository

class RegionRepositoryImpl(
    private val regionsDatastore: RegionsDatastore
) : RegionRepository {

    /**
     * Reading regions parses the asset again, so each call rebuilds the whole list.
     */
    override fun all(): List<RegionDto> = regionsDatastore.regions.map { it.toRegionDto() }

    /**
     * Takes the first region whose id matches; an unknown id throws DataException rather than
     * returning null.
     */
    override fun getRegion(regionId: Int): RegionDto =
        regionsDatastore
            .regions
            .find { it.id == regionId }
            ?.toRegionDto()
            ?: throw DataException("Region $regionId not found")
}
