/*
 * Maps each Region back to a RegionDto, turning checked into selected, and hands the whole list to
 * the repository in a single setListOfRegions call.
 */
package com.talviren.radio.francebleu.android.domain.regions.usecase

import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository
import com.talviren.radio.francebleu.android.domain.regions.mapper.toRegionDto
import com.talviren.radio.francebleu.android.domain.regions.models.Region

import javax.inject.Inject

class SetListOfRegionsUseCase @Inject constructor(
    private val regionsRepository: RegionsRepository
) {
    fun exec(list: List<Region>) {
        regionsRepository.setListOfRegions(list.map { it.toRegionDto() })
    }
}
