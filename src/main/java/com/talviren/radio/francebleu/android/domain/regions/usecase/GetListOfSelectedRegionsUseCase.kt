/*
 * Keeps only the DTOs with selected true, then maps those to Region in repository order. Filtering
 * runs before mapping, so unselected entries are never converted, and the result is empty when
 * none is selected.
 */
package com.talviren.radio.francebleu.android.domain.regions.usecase

import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository
import com.talviren.radio.francebleu.android.domain.regions.mapper.toRegion
import com.talviren.radio.francebleu.android.domain.regions.models.Region

import javax.inject.Inject

class GetListOfSelectedRegionsUseCase @Inject constructor(
    private val regionsRepository: RegionsRepository
) {
    fun exec(): List<Region> {
        return regionsRepository.regions()
            .filter { it.selected }
            .map { it.toRegion() }
    }
}
