/*
 * Combines the full region catalogue from `RegionsDatastore` with the stored selected keys to
 * build `RegionDto` items. Saving a selection keeps only the keys of the selected items.
 */
package com.talviren.radio.francebleu.android.data.region

import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore
import com.talviren.radio.francebleu.android.data.region.datastore.SelectedRegionsDatastore
import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository
import com.talviren.radio.francebleu.android.domain.regions.model.RegionDto

class RegionsRepositoryImpl(
    private val regionsDatastore: RegionsDatastore,
    private val selectedRegionsDatastore: SelectedRegionsDatastore
) : RegionsRepository {
    override fun regions(): List<RegionDto> {
        val allRegions = regionsDatastore.regions
        // This read can migrate and rewrite legacy preferences, so calling `regions()` may write
        // to storage.
        val selectedRegionKeys = selectedRegionsDatastore.selectedRegionKeys()
        return allRegions.map {
            RegionDto(
                key = it.key,
                title = it.name,
                selected = selectedRegionKeys.contains(it.key)
            )
        }
    }

    override fun setListOfRegions(list: List<RegionDto>) {
        // The stored list replaces the previous one entirely, and when nothing is selected an
        // empty JSON array is saved.
        selectedRegionsDatastore.storeSelectedRegionKeys(list.filter { it.selected }.map { it.key })
    }
}
