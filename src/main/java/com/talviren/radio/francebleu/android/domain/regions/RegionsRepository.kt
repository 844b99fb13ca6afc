/*
 * Contract for reading the stored region list and replacing it with a new one.
 */
package com.talviren.radio.francebleu.android.domain.regions

import com.talviren.radio.francebleu.android.domain.regions.model.RegionDto

interface RegionsRepository {
    fun regions(): List<RegionDto>
    fun setListOfRegions(regionDtos: List<RegionDto>)
}
